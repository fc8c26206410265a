/*
 * Binds ConfirmReceiptActivity's annotated view fields and routes ibLeft and llSave clicks to its
 * onClick. The constructor looks up every required view in the source view and attaches debouncing
 * click listeners. unbind nulls the fields, detaches the listeners and may be called only once.
 */
package com.caltatro.logistics.receiving;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ConfirmReceiptActivity_ViewBinding implements Unbinder {
  private ConfirmReceiptActivity target;

  private View ibLeftView;
  private View llSaveView;

  /**
   * Uses the activity window's decor view as the lookup root, so it must run after setLayout has
   * set the content view.
   */
  public ConfirmReceiptActivity_ViewBinding(ConfirmReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmReceiptActivity_ViewBinding(final ConfirmReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error message.
    target.consignerRecyclerView = Utils.findRequiredViewAsType(source, R.id.ConsignerRecyclerView, "field 'consignerRecyclerView'", RecyclerView.class);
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
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
    target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tvConsignerPhone, "field 'tvConsignerPhone'", TextView.class);
    target.tvConsignerEmptyNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerEmptyNumber, "field 'tvConsignerEmptyNumber'", TextView.class);
    target.tvConsignerTotalNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerTotalNumber, "field 'tvConsignerTotalNumber'", TextView.class);
    target.tvConsignerNumber = Utils.findRequiredViewAsType(source, R.id.tvConsignerNumber, "field 'tvConsignerNumber'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmTime, "field 'tvConfirmTime'", TextView.class);
    // The click views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on llSave opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSave, "method 'onClick'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind call reaches the null check and throws
    // IllegalStateException.
    ConfirmReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references; the activity must not touch these fields after unbinding.
    target.consignerRecyclerView = null;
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
    target.tvConsignerName = null;
    target.tvConsignerPhone = null;
    target.tvConsignerEmptyNumber = null;
    target.tvConsignerTotalNumber = null;
    target.tvConsignerNumber = null;
    target.tvDeliveryTime = null;
    target.tvConfirmTime = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
