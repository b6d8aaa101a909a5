// Written in the form that Android view binding generates (no build plugin generates it here),
// without implementing androidx.viewbinding.ViewBinding, which this build does not use.
package com.garvezo.stok_opname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garvezo.stok_opname.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Holds the views of the fragment_dialog_pilihan_barang layout: a TextInputLayout tfCari, its
 * TextInputEditText etCari and an EpoxyRecyclerView rv, all looked up once and exposed as non-null
 * fields.
 */
public final class FragmentDialogPilihanBarangBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCari;

  @NonNull
  public final EpoxyRecyclerView rv;

  @NonNull
  public final TextInputLayout tfCari;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentDialogPilihanBarangBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etCari, @NonNull EpoxyRecyclerView rv, @NonNull TextInputLayout tfCari) {
    this.rootView = rootView;
    this.etCari = etCari;
    this.rv = rv;
    this.tfCari = tfCari;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPilihanBarangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPilihanBarangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked, so the root
    // still gets layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_pilihan_barang, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPilihanBarangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.etCari;
      TextInputEditText etCari = (TextInputEditText) rootView.findViewById(id);
      if (etCari == null) {
        break missingId;
      }

      id = R.id.rv;
      EpoxyRecyclerView rv = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tfCari;
      TextInputLayout tfCari = (TextInputLayout) rootView.findViewById(id);
      if (tfCari == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDialogPilihanBarangBinding((LinearLayout) rootView, etCari, rv, tfCari);
    }
    // getResourceName turns the missing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
