// Written in the form that Android view binding generates (no build plugin generates it here),
// without implementing androidx.viewbinding.ViewBinding, which this build does not use.
package com.garvezo.stok_opname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garvezo.stok_opname.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Holds the root LinearLayout of R.layout.fragment_dialog_qty and five views found beneath it.
 * Each view is looked up once in bind and kept in a final field, so callers use the fields
 * directly instead of searching again.
 */
public final class FragmentDialogQtyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btMinus;

  @NonNull
  public final MaterialButton btPlus;

  @NonNull
  public final TextInputEditText etQty;

  @NonNull
  public final TextInputLayout tfQty;

  @NonNull
  public final MaterialTextView tvJudul;

  private FragmentDialogQtyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btMinus, @NonNull MaterialButton btPlus, @NonNull TextInputEditText etQty, @NonNull TextInputLayout tfQty, @NonNull MaterialTextView tvJudul) {
    this.rootView = rootView;
    this.btMinus = btMinus;
    this.btPlus = btPlus;
    this.etQty = etQty;
    this.tfQty = tfQty;
    this.tvJudul = tvJudul;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentDialogQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts to
    // LinearLayout; with true it would return parent instead. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five views in a fixed order, and id always holds the id of the current lookup, so
   * a null result breaks out with that id kept for the message. For example, if tfQty is absent,
   * the first three lookups succeed and id is R.id.tfQty at the break. getResourceName then names
   * it in package:type/entry form.
   */
  @NonNull
  public static FragmentDialogQtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btMinus;
      MaterialButton btMinus = (MaterialButton) rootView.findViewById(id);
      if (btMinus == null) {
        break missingId;
      }

      id = R.id.btPlus;
      MaterialButton btPlus = (MaterialButton) rootView.findViewById(id);
      if (btPlus == null) {
        break missingId;
      }

      id = R.id.etQty;
      TextInputEditText etQty = (TextInputEditText) rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.tfQty;
      TextInputLayout tfQty = (TextInputLayout) rootView.findViewById(id);
      if (tfQty == null) {
        break missingId;
      }

      id = R.id.tvJudul;
      MaterialTextView tvJudul = (MaterialTextView) rootView.findViewById(id);
      if (tvJudul == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout and each found view must have the declared class,
      // or a ClassCastException is thrown instead.
      return new FragmentDialogQtyBinding((LinearLayout) rootView, btMinus, btPlus, etQty, tfQty, tvJudul);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
