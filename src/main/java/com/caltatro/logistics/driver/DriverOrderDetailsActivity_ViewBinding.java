/*
 * Wires a DriverOrderDetailsActivity to its layout with ButterKnife. The constructor looks up
 * every listed view under a root view, stores each one in the activity's fields, and attaches
 * debounced click listeners to llSave and ibLeft that both forward to the activity's single
 * onClick(View). unbind reverses this by nulling the fields and detaching the listeners. The
 * constructor must run after the layout exists, and unbind may run only once afterwards, because a
 * second call throws.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class DriverOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a repeat call is detected.
     */
    private DriverOrderDetailsActivity target;

    /**
     * Holds the llSave view so unbind can remove the click listener installed on it.
     */
    private View view7f09018c;
    /**
     * Holds the ibLeft view, which has no field on the activity, so this reference is the only way
     * unbind can reach it to remove its listener.
     */
    private View view7f09012d;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the content view must already be set or the required lookups fail.
     */
    public DriverOrderDetailsActivity_ViewBinding(DriverOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id; target is captured by the click listeners below, so
     * those listeners keep the activity reachable until unbind removes them.
     */
    public DriverOrderDetailsActivity_ViewBinding(final DriverOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
        // source or the view is not of the given class, and the quoted description names the field
        // in that message, so a layout change that drops or retypes one of these views fails here
        // at bind time rather than later in the activity.
        target.llOutboundVoucher = Utils.findRequiredViewAsType(source, R.id.llOutboundVoucher, "field 'llOutboundVoucher'", LinearLayout.class);
        target.llDriverInformation = Utils.findRequiredViewAsType(source, R.id.llDriverInformation, "field 'llDriverInformation'", LinearLayout.class);
        target.llReceiving = Utils.findRequiredViewAsType(source, R.id.llReceiving, "field 'llReceiving'", LinearLayout.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.llOrderInfo, "field 'llOrderInfo'", LinearLayout.class);
        target.llOutboundTime = Utils.findRequiredViewAsType(source, R.id.llOutboundTime, "field 'llOutboundTime'", LinearLayout.class);
        target.llCompletionTime = Utils.findRequiredViewAsType(source, R.id.llCompletionTime, "field 'llCompletionTime'", LinearLayout.class);
        target.llConfirmTime = Utils.findRequiredViewAsType(source, R.id.llConfirmTime, "field 'llConfirmTime'", LinearLayout.class);
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
        target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
        target.tvStartingName = Utils.findRequiredViewAsType(source, R.id.tvStartingName, "field 'tvStartingName'", TextView.class);
        target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
        target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
        target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
        target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tvConsignerPhone, "field 'tvConsignerPhone'", TextView.class);
        target.tvConsignerEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerEmptyNumber, "field 'tvConsignerEmptyNumber'", TextView.class);
        target.tvConsignerTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerTotalNumber, "field 'tvConsignerTotalNumber'", TextView.class);
        target.tvConsignerNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerNumber, "field 'tvConsignerNumber'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tvDriverPhone, "field 'tvDriverPhone'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
        target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
        target.tvRecipientPhone = Utils.findRequiredViewAsType(source, R.id.tvRecipientPhone, "field 'tvRecipientPhone'", TextView.class);
        target.tvRecipientEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientEmptyNumber, "field 'tvRecipientEmptyNumber'", TextView.class);
        target.tvRecipientTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientTotalNumber, "field 'tvRecipientTotalNumber'", TextView.class);
        target.tvRecipientNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientNumber, "field 'tvRecipientNumber'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
        target.tvReleaseTotal = Utils.findRequiredViewAsType(source, R.id.tvReleaseTotal, "field 'tvReleaseTotal'", TextView.class);
        target.llReleaseTotal = Utils.findRequiredViewAsType(source, R.id.llReleaseTotal, "field 'llReleaseTotal'", LinearLayout.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
        target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmTime, "field 'tvConfirmTime'", TextView.class);
        target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsTime, "field 'tvGoodsTime'", TextView.class);
        // These two layout ids begin with a capital letter while the activity fields do not, so
        // renaming either side means updating this line by hand.
        target.recipientRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecipientRecyclerView, "field 'recipientRecyclerView'", RecyclerView.class);
        target.consignerRecyclerView = Utils.findRequiredViewAsType(source, R.id.ConsignerRecyclerView, "field 'consignerRecyclerView'", RecyclerView.class);
        // llSave is both a field and a click target, so the view is found untyped first, then cast
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.llSave, "field 'llSave' and method 'onClick'");
        target.llSave = Utils.castView(view, R.id.llSave, "field 'llSave'", LinearLayout.class);
        view7f09018c = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onClick once; the activity tells llSave and
        // ibLeft apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
        // ibLeft is only a click target: no field is assigned, and the description mentions just
        // the method.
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
        DriverOrderDetailsActivity target = this.target;
        // A second call finds target null and throws here, before the stored listener views,
        // already nulled by the first call, would be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected; activity code that reads these fields
        // after unbind gets null.
        target.llOutboundVoucher = null;
        target.llDriverInformation = null;
        target.llReceiving = null;
        target.llOrderInfo = null;
        target.llOutboundTime = null;
        target.llCompletionTime = null;
        target.llConfirmTime = null;
        target.tvReleaseName = null;
        target.tvReleaseCode = null;
        target.tvMileage = null;
        target.tvPostAddress = null;
        target.tvStartingName = null;
        target.tvPutAddress = null;
        target.tvEndName = null;
        target.tvPrice = null;
        target.tvDescribe = null;
        target.tvConsignerName = null;
        target.tvConsignerPhone = null;
        target.tvConsignerEmptyNumber = null;
        target.tvConsignerTotalNumber = null;
        target.tvConsignerNumber = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.tvSpecifications = null;
        target.tvSpecification = null;
        target.tvPriceStr = null;
        target.tvTotal = null;
        target.tvLicense = null;
        target.tvRecipientName = null;
        target.tvRecipientPhone = null;
        target.tvRecipientEmptyNumber = null;
        target.tvRecipientTotalNumber = null;
        target.tvRecipientNumber = null;
        target.tvOrderCode = null;
        target.tvReleaseTotal = null;
        target.llReleaseTotal = null;
        target.tvOrderTime = null;
        target.tvDeliveryTime = null;
        target.tvConfirmTime = null;
        target.tvGoodsTime = null;
        target.recipientRecyclerView = null;
        target.consignerRecyclerView = null;
        target.llSave = null;
        target.tvSave = null;

        // Removing each listener breaks the link from the view back to the captured target, and
        // the stored view is then dropped.
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
    }
}
