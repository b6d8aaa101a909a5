// Written in the form that Android view binding generates (no build plugin generates it here),
// without implementing androidx.viewbinding.ViewBinding, which this build does not use.
package com.garvezo.stok_opname.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garvezo.stok_opname.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binds R.layout.fragment_setting. That layout's root is the EpoxyRecyclerView itself, so rootView
 * and rv refer to one object.
 */
public final class FragmentSettingBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView rv;

  private FragmentSettingBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root for bind. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // No lookup runs before the cast, so the null check gives the failure here. A view that is not
    // an EpoxyRecyclerView fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EpoxyRecyclerView rv = (EpoxyRecyclerView) rootView;

    return new FragmentSettingBinding((EpoxyRecyclerView) rootView, rv);
  }
}
