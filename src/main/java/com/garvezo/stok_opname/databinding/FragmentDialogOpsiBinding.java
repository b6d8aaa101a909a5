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
import java.lang.NullPointerException;
import java.lang.String;

public final class FragmentDialogOpsiBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rv;

  private FragmentDialogOpsiBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOpsiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOpsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_opsi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOpsiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv;
      EpoxyRecyclerView rv = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentDialogOpsiBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
