/*
 * Connects ShipperFragment's three view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor fills recyclerView, smartRefresh and etDriverName
 * from source. unbind drops its own reference to the fragment first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipperFragment_ViewBinding implements Unbinder {
  private ShipperFragment target;

  @UiThread
  public ShipperFragment_ViewBinding(ShipperFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.etDriverName, "field 'etDriverName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.etDriverName = null;
  }
}
