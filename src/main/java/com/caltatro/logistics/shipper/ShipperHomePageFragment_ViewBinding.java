/*
 * Connects ShipperHomePageFragment's recyclerView and smartRefresh fields to views found by id in
 * the inflated layout, and sets them back to null in unbind. unbind clears its own target
 * reference first, so calling it twice throws IllegalStateException.
 */
package com.caltatro.logistics.shipper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipperHomePageFragment_ViewBinding implements Unbinder {
  private ShipperHomePageFragment target;

  @UiThread
  public ShipperHomePageFragment_ViewBinding(ShipperHomePageFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong type fails at once, naming the field
    // in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
