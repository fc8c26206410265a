/*
 * Attaches MyOrdersActivity's view fields and click handling to a root view and detaches them
 * again. The constructor looks up each required view by id and assigns the six field-backed views
 * to the activity. It also wraps clicks on six views (the four tabs, ibScreen and ibLeft) in
 * debouncing listeners that forward to the activity's onClick. Each clickable view is also kept in
 * its own field, so unbind can remove its listener later.
 */
package com.caltatro.logistics.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrdersActivity_ViewBinding implements Unbinder {
	private MyOrdersActivity target;

	private View view7f0902d9;
	private View view7f0902dd;
	private View view7f0902c8;
	private View view7f0902e1;
	private View view7f09012e;
	private View view7f09012d;

	/**
	 * With no source given, the activity's window decor view is used as the root to search.
	 */
	public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method that need this view, and
		// findRequiredView uses it in the error raised when the id is absent.
		view = Utils.findRequiredView(source, R.id.tvNotAtThe, "field 'tvNotAtThe' and method 'onClick'");
		target.tvNotAtThe = Utils.castView(view, R.id.tvNotAtThe, "field 'tvNotAtThe'", TextView.class);
		view7f0902d9 = view;
		// DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so
		// a double tap on a tab triggers only one refetch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvOnGoing, "field 'tvOnGoing' and method 'onClick'");
		target.tvOnGoing = Utils.castView(view, R.id.tvOnGoing, "field 'tvOnGoing'", TextView.class);
		view7f0902dd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvHasEnded, "field 'tvHasEnded' and method 'onClick'");
		target.tvHasEnded = Utils.castView(view, R.id.tvHasEnded, "field 'tvHasEnded'", TextView.class);
		view7f0902c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvOrderOutbound, "field 'tvOrderOutbound' and method 'onClick'");
		target.tvOrderOutbound = Utils.castView(view, R.id.tvOrderOutbound, "field 'tvOrderOutbound'", TextView.class);
		view7f0902e1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// These two views take no clicks, so no listener is attached and no extra view field is
		// kept for them.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		// ibScreen and ibLeft have no matching field on the activity; they are looked up only so a
		// click listener can be attached and later removed.
		view = Utils.findRequiredView(source, R.id.ibScreen, "method 'onClick'");
		view7f09012e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
		view7f09012d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * A second call throws because target has already been cleared; otherwise the activity's view
	 * fields are nulled and every listener attached in the constructor is removed.
	 */
	@Override
	public void unbind() {
		MyOrdersActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvNotAtThe = null;
		target.tvOnGoing = null;
		target.tvHasEnded = null;
		target.tvOrderOutbound = null;
		target.recyclerView = null;
		target.smartRefresh = null;

		view7f0902d9.setOnClickListener(null);
		view7f0902d9 = null;
		view7f0902dd.setOnClickListener(null);
		view7f0902dd = null;
		view7f0902c8.setOnClickListener(null);
		view7f0902c8 = null;
		view7f0902e1.setOnClickListener(null);
		view7f0902e1 = null;
		view7f09012e.setOnClickListener(null);
		view7f09012e = null;
		view7f09012d.setOnClickListener(null);
		view7f09012d = null;
	}
}
