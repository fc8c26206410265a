/*
 * Connects ReceivingOrderDetailsActivity's annotated view fields to the views in its layout, and
 * later releases them. The constructor looks up each field by its resource id under a root view
 * and stores it in the activity. unbind clears each of those fields. The activity's fields are
 * null until a binding is constructed, so construction must come after the layout is set and
 * before any code that uses the views. unbind may be called only once per binding.
 */
package com.caltatro.logistics.receiving;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ReceivingOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null to mark the bindings as cleared.
     */
    private ReceivingOrderDetailsActivity target;

    public ReceivingOrderDetailsActivity_ViewBinding(ReceivingOrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the lookups will not find the views.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup must find a view of the stated type; otherwise the Butter Knife helper throws,
     * naming the field from the description string. A layout without any one of these ids
     * therefore fails at bind time, not later in setData.
     */
    public ReceivingOrderDetailsActivity_ViewBinding(ReceivingOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these assignments does not matter.
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
        target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
        target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
        target.tvStartingName = Utils.findRequiredViewAsType(source, R.id.tvStartingName, "field 'tvStartingName'", TextView.class);
        target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
        target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
        target.tvRecipientPhone = Utils.findRequiredViewAsType(source, R.id.tvRecipientPhone, "field 'tvRecipientPhone'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
        target.tvRecipientEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientEmptyNumber, "field 'tvRecipientEmptyNumber'", TextView.class);
        target.tvRecipientTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientTotalNumber, "field 'tvRecipientTotalNumber'", TextView.class);
        target.tvRecipientNumber = Utils.findRequiredViewAsType(source, R.id.tvRecipientNumber, "field 'tvRecipientNumber'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
        target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
        target.tvEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvEmptyNumber, "field 'tvEmptyNumber'", TextView.class);
        target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tvDriverPhone, "field 'tvDriverPhone'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
        target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
        target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmTime, "field 'tvConfirmTime'", TextView.class);
        target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsTime, "field 'tvGoodsTime'", TextView.class);
        target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tvConsignerPhone, "field 'tvConsignerPhone'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
        // ibLeft is looked up as an ImageButton, unlike the TextViews above. The back-button
        // listener in setListener relies on this field.
        target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
        // The layout ids recycler_view and RecipientRecyclerView differ in style from the field
        // names, and the description strings carry the field names.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.recipientRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecipientRecyclerView, "field 'recipientRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReceivingOrderDetailsActivity target = this.target;
        // A second unbind on the same binding fails here, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above fails on any later call.
        this.target = null;

        // After these assignments, any code in the activity that touches a view field, such as
        // setData or a click handler, throws NullPointerException.
        target.tvReleaseName = null;
        target.tvReleaseCode = null;
        target.tvMileage = null;
        target.tvPostAddress = null;
        target.tvConsignerName = null;
        target.tvStartingName = null;
        target.tvPutAddress = null;
        target.tvRecipientName = null;
        target.tvRecipientPhone = null;
        target.tvPriceTotal = null;
        target.tvRecipientEmptyNumber = null;
        target.tvRecipientTotalNumber = null;
        target.tvRecipientNumber = null;
        target.tvDescribe = null;
        target.tvPriceStr = null;
        target.tvEmptyNumber = null;
        target.tvTotalNumber = null;
        target.tvNumber = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.tvSpecifications = null;
        target.tvSpecification = null;
        target.tvLicense = null;
        target.tvOrderTime = null;
        target.tvDeliveryTime = null;
        target.tvEndName = null;
        target.tvConfirmTime = null;
        target.tvGoodsTime = null;
        target.tvConsignerPhone = null;
        target.tvOrderCode = null;
        target.tvTotal = null;
        target.tvOrderTotal = null;
        target.ibLeft = null;
        target.recyclerView = null;
        // Nulling the RecyclerViews means the activity no longer holds its adapters' views through
        // these fields.
        target.recipientRecyclerView = null;
    }
}
