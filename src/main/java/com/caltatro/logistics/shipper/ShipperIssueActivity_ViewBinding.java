/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * undoes that connection on unbind. The constructor looks up each TextView by id through
 * findRequiredViewAsType, which fails when a view is absent or of another type. It also wraps
 * ibLeft and llSave in DebouncingOnClickListener instances that forward to onClick. The binding
 * keeps the target and both clickable views so that unbind can null the fields and detach the
 * listeners, and unbind may run only once per binding.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ShipperIssueActivity_ViewBinding implements Unbinder {
    private ShipperIssueActivity target;

    private View view7f09012d;
    private View view7f09018c;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public ShipperIssueActivity_ViewBinding(ShipperIssueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The field and method names in the message strings appear in the error raised when a required
     * view is missing.
     */
    public ShipperIssueActivity_ViewBinding(final ShipperIssueActivity target, View source) {
        this.target = target;

        View view;
        target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
        target.tvStartingName = Utils.findRequiredViewAsType(source, R.id.tvStartingName, "field 'tvStartingName'", TextView.class);
        target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
        target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
        target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvDname = Utils.findRequiredViewAsType(source, R.id.tvDname, "field 'tvDname'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        // Both clickable views are kept in fields only so that unbind can remove their listeners
        // later.
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        view7f09012d = view;
        // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in rapid
        // succession before forwarding a click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSave, "method 'onClick'");
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShipperIssueActivity target = this.target;
        // Clearing target first makes a second unbind call throw IllegalStateException instead of
        // running against fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPostAddress = null;
        target.tvStartingName = null;
        target.tvPutAddress = null;
        target.tvEndName = null;
        target.tvPriceTotal = null;
        target.tvReleaseCode = null;
        target.tvReleaseName = null;
        target.tvDescribe = null;
        target.tvNumber = null;
        target.tvPrice = null;
        target.tvTotal = null;
        target.tvMileage = null;
        target.tvDname = null;
        target.tvPhone = null;
        target.tvSpecification = null;
        target.tvLicense = null;
        target.tvOrderCode = null;
        target.tvOrderTime = null;

        // Removing the listeners drops their references to the activity.
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
    }
}
