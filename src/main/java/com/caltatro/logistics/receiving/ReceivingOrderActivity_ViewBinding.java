/*
 * Finds the activity's list and refresh views by id and stores them in its fields. It also routes
 * clicks on the back and filter buttons to onClick through debouncing listeners. unbind reverses
 * this by nulling those fields and removing the click listeners, and it can run only once.
 */
package com.caltatro.logistics.receiving;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivingOrderActivity_ViewBinding implements Unbinder {
    private ReceivingOrderActivity target;

    private View ibLeftView;
    private View ibScreenView;

    public ReceivingOrderActivity_ViewBinding(ReceivingOrderActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivingOrderActivity_ViewBinding(final ReceivingOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        // Kept so unbind can detach its click listener.
        ibLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibScreen, "method 'onClick'");
        ibScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivingOrderActivity target = this.target;
        // The first unbind sets target to null, so this check makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;

        ibLeftView.setOnClickListener(null);
        ibLeftView = null;
        ibScreenView.setOnClickListener(null);
        ibScreenView = null;
    }
}
