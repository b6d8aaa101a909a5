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
 * Holds the root LinearLayout of R.layout.fragment_login and six views found beneath it. Each one
 * is looked up once in bind and kept in a final field, so callers reach the login fields, button
 * and tvServer without further searches.
 */
public final class FragmentLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputEditText etUser;

  @NonNull
  public final TextInputLayout tfPass;

  @NonNull
  public final TextInputLayout tfUser;

  @NonNull
  public final MaterialTextView tvServer;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btLogin, @NonNull TextInputEditText etPass, @NonNull TextInputEditText etUser, @NonNull TextInputLayout tfPass, @NonNull TextInputLayout tfUser, @NonNull MaterialTextView tvServer) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPass = etPass;
    this.etUser = etUser;
    this.tfPass = tfPass;
    this.tfUser = tfUser;
    this.tvServer = tvServer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; attaching, when asked, is done by the addView below. A true attachToParent with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run in a fixed order, and id is set before each one, so the first null result
   * breaks out with the id of the missing view. For example, if etUser is absent, btLogin and
   * etPass are found, id is R.id.etUser at the break, and the message names it through
   * getResourceName in package:type/entry form. Later views are not searched.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btLogin;
      MaterialButton btLogin = (MaterialButton) rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = (TextInputEditText) rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.etUser;
      TextInputEditText etUser = (TextInputEditText) rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.tfPass;
      TextInputLayout tfPass = (TextInputLayout) rootView.findViewById(id);
      if (tfPass == null) {
        break missingId;
      }

      id = R.id.tfUser;
      TextInputLayout tfUser = (TextInputLayout) rootView.findViewById(id);
      if (tfUser == null) {
        break missingId;
      }

      id = R.id.tvServer;
      MaterialTextView tvServer = (MaterialTextView) rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout and each found view must match its declared class;
      // otherwise a ClassCastException is thrown rather than the NullPointerException below.
      return new FragmentLoginBinding((LinearLayout) rootView, btLogin, etPass, etUser, tfPass, tfUser, tvServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
