/*
 * Connects ShipperOutboundRecordDetailsActivity's view fields to the views of its layout and later
 * releases them, following ButterKnife's Unbinder contract. The constructor fills every field from
 * a source view, by default the activity window's decor view. unbind nulls the same fields so the
 * activity no longer holds its views. unbind works once, and a second call throws.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ShipperOutboundRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private ShipperOutboundRecordDetailsActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be set before this
   * runs, or the lookups below find nothing.
   */
  public ShipperOutboundRecordDetailsActivity_ViewBinding(
      ShipperOutboundRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and casts it to the declared type. findRequiredViewAsType fails
   * with an exception naming the field when an id is absent or has another type, so the layout
   * must contain all of these views.
   */
  public ShipperOutboundRecordDetailsActivity_ViewBinding(ShipperOutboundRecordDetailsActivity target,
      View source) {
    this.target = target;

    target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
    target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
    target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tvPriceTotal, "field 'tvPriceTotal'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvEmptyNumber, "field 'tvEmptyNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvTotalNumber, "field 'tvTotalNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tvDriverPhone, "field 'tvDriverPhone'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tvSpecifications, "field 'tvSpecifications'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    // Besides ibLeft, this is the only binding that is not a TextView; it is bound from the id
    // recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tvconsignerName and tvConsignerName are separate fields bound to separate ids that differ
    // only in letter case.
    target.tvconsignerName = Utils.findRequiredViewAsType(source, R.id.tvconsignerName, "field 'tvconsignerName'", TextView.class);
    target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tvConsignerPhone, "field 'tvConsignerPhone'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the assignments below still
    // reach the activity.
    ShipperOutboundRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so adding a binding there means adding
    // its clearing here.
    target.tvReleaseName = null;
    target.tvReleaseCode = null;
    target.tvMileage = null;
    target.tvPostAddress = null;
    target.tvConsignerName = null;
    target.tvPutAddress = null;
    target.tvRecipientName = null;
    target.tvPriceTotal = null;
    target.tvDescribe = null;
    target.tvEmptyNumber = null;
    target.tvTotalNumber = null;
    target.tvNumber = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvSpecifications = null;
    target.tvLicense = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvDeliveryTime = null;
    target.recyclerView = null;
    target.tvconsignerName = null;
    target.tvConsignerPhone = null;
    target.tvSpecification = null;
    target.tvPriceStr = null;
    target.tvTotal = null;
    target.ibLeft = null;
  }
}
