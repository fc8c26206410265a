/*
 * Connects ReceiveOrderActivity to its layout. The constructor looks up each annotated TextView by
 * id and stores it in the activity's field. It also attaches click listeners to ibLeft and tvSave,
 * and both forward to the activity's onClick. unbind reverses all of this: it clears the fields
 * and listeners and drops the reference to the activity. A binding can be cleared only once.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ReceiveOrderActivity_ViewBinding implements Unbinder {
  private ReceiveOrderActivity target;

  /**
   * Kept only so that unbind can later remove the listener from this view.
   */
  private View ibLeftView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the activity's
   * whole view tree.
   */
  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveOrderActivity_ViewBinding(final ReceiveOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field, so a layout change fails at bind time rather than later.
    target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
    target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
    target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.tvTotalAll, "field 'tvTotalAll'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // Uses ButterKnife's debouncing listener, which ignores a second click that arrives before the
    // first has been handled, so a double tap on tvSave sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveOrderActivity target = this.target;
    // A second call to unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared, so this binding
    // stops keeping the activity alive.
    this.target = null;

    target.tvPostAddress = null;
    target.tvConsignerName = null;
    target.tvPutAddress = null;
    target.tvRecipientName = null;
    target.tvTotal = null;
    target.tvOrderCode = null;
    target.tvReleaseName = null;
    target.tvDescribe = null;
    target.tvNumber = null;
    target.tvPriceStr = null;
    target.tvTotalAll = null;
    target.tvMileage = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
