/*
 * Wires MyAccountActivity to its layout with ButterKnife. The constructor fills the tab, total,
 * list and refresh-layout fields from the root view and attaches debounced listeners to tvSettled,
 * tvNotSettled and ibLeft that all call the activity's onClick(View). unbind clears those fields
 * and listeners and may be called only once.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAccountActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private MyAccountActivity target;

    /**
     * These three keep the clicked views so unbind can detach their listeners; the one for ibLeft
     * is the only reference to that view, since the activity has no field for it.
     */
    private View view7f0902fd;
    private View view7f0902da;
    private View view7f09012d;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Searches the whole window from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is found untyped and then cast for its field, since it is both a field and a
        // click source; a missing id or wrong type throws IllegalStateException here.
        view = Utils.findRequiredView(source, R.id.tvSettled, "field 'tvSettled' and method 'onClick'");
        target.tvSettled = Utils.castView(view, R.id.tvSettled, "field 'tvSettled'", TextView.class);
        view7f0902fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNotSettled, "field 'tvNotSettled' and method 'onClick'");
        target.tvNotSettled = Utils.castView(view, R.id.tvNotSettled, "field 'tvNotSettled'", TextView.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second call throws here instead of dereferencing listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettled = null;
        target.tvNotSettled = null;
        target.tvTotal = null;
        target.recyclerView = null;
        target.smartRefresh = null;

        // Detaching each listener drops its captured reference to the activity, and the stored
        // view is then released.
        view7f0902fd.setOnClickListener(null);
        view7f0902fd = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
    }
}
