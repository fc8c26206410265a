/*
 * Binds views from a layout onto the fields of an OrderDetailsActivity and wires its back button,
 * then undoes this on unbind. The one-argument constructor uses the activity's window decor view
 * as the root. The two-argument constructor looks up each view by id, checks it is a LinearLayout,
 * TextView or RecyclerView, and assigns it to the matching activity field. Clicks on the ibLeft
 * view are forwarded to the activity's onClick. unbind may run only once: it drops the target,
 * nulls every bound field and removes the click listener.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on unbind, which is how a
   * second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept here because the ibLeft view is not stored on the activity, so unbind needs this
   * reference to remove its click listener.
   */
  private View viewIbLeft;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the window's root, so the lookups search the whole content view; the
    // content must already be set, since the required lookups throw when an id is not found under
    // this root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted text only names the field in that error message.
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
    // The ids here start with a capital letter (RecipientRecyclerView) while the fields do not;
    // the lookup goes by id alone, and the field name is used only in the error text.
    target.recipientRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecipientRecyclerView, "field 'recipientRecyclerView'", RecyclerView.class);
    target.consignerRecyclerView = Utils.findRequiredViewAsType(source, R.id.ConsignerRecyclerView, "field 'consignerRecyclerView'", RecyclerView.class);
    // The view itself is required, but only its click is bound; the text names the handler method
    // if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    viewIbLeft = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter rather than this.target, so the call still reaches
        // the activity; unbind removes the listener so this stops running after it.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding the old view hierarchy after unbind.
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

    // The anonymous listener holds the activity, so removing it breaks the link from the view back
    // to the activity.
    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
  }
}
