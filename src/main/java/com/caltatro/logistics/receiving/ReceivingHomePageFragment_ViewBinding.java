/*
 * Connects ReceivingHomePageFragment's recyclerView and smartRefresh fields to views in its layout
 * and clears them on unbind, the same way as ReceivingFragment's binder.
 */
package com.caltatro.logistics.receiving;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivingHomePageFragment_ViewBinding implements Unbinder {
  private ReceivingHomePageFragment target;

  @UiThread
  public ReceivingHomePageFragment_ViewBinding(ReceivingHomePageFragment target, View source) {
    this.target = target;

    // Binding fails at once with an exception if either id is absent from the layout or belongs to
    // a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
