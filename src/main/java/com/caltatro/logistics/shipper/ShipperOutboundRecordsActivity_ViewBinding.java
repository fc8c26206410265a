/*
 * Binds ShipperOutboundRecordsActivity's list and refresh layout fields, and routes clicks on
 * ibLeft and ibScreen to its onClick through ButterKnife's debouncing listener. The two button
 * views are kept so unbind can detach their listeners. unbind may run only once.
 */
package com.caltatro.logistics.shipper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipperOutboundRecordsActivity_ViewBinding implements Unbinder {
  private ShipperOutboundRecordsActivity target;

  /**
   * Held so that unbind can remove the click listeners.
   */
  private View ibLeftView;
  private View ibScreenView;

  public ShipperOutboundRecordsActivity_ViewBinding(ShipperOutboundRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipperOutboundRecordsActivity_ViewBinding(final ShipperOutboundRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, where the
    // view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibScreen, "method 'onClick'");
    ibScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShipperOutboundRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;

    // Detaching the listeners stops a late click from calling into the released activity.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    ibScreenView.setOnClickListener(null);
    ibScreenView = null;
  }
}
