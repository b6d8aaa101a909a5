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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.String;

public final class FragmentStokOpnameDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAdd;

  @NonNull
  public final EpoxyRecyclerView rv;

  @NonNull
  public final EpoxyRecyclerView rvHeader;

  private FragmentStokOpnameDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAdd, @NonNull EpoxyRecyclerView rv, @NonNull EpoxyRecyclerView rvHeader) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.rv = rv;
    this.rvHeader = rvHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStokOpnameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStokOpnameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stok_opname_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStokOpnameDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btAdd;
      MaterialButton btAdd = (MaterialButton) rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.rv;
      EpoxyRecyclerView rv = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      EpoxyRecyclerView rvHeader = (EpoxyRecyclerView) rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      return new FragmentStokOpnameDetailBinding((LinearLayout) rootView, btAdd, rv, rvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
