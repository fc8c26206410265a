/*
 * Connects MyFragment to its inflated layout: the constructor looks up seven views by ID into the
 * fragment's fields and attaches a click listener to nine others that forwards to
 * MyFragment.onClick. The clickable views are also kept here so unbind can detach their listeners.
 * unbind may run at most once after construction; it clears the fragment's fields and these
 * references so the view tree is no longer held once the fragment's view is gone.
 */
package com.caltatro.logistics.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listener and drop the reference; each of the nine view
   * fields below follows the same pattern.
   */
  private View llOrderProgressView;

  private View llDeliveryStaffView;

  private View llReceivingClerkView;

  private View llIReleasedView;

  private View llNotStartedView;

  private View llOngoingView;

  private View llEndedView;

  private View imgSettingView;

  private View llOrderView;

  /**
   * source is the root view to search; a missing ID makes the required lookups throw
   * IllegalStateException, using the field or method description passed in for the message.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the matching field keeps each one.
    View view;
    // Also checks the found view's type, so an ID bound to a different widget class fails here
    // rather than at first use.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvIReleased = Utils.findRequiredViewAsType(source, R.id.tvIReleased, "field 'tvIReleased'", TextView.class);
    target.tvNotStarted = Utils.findRequiredViewAsType(source, R.id.tvNotStarted, "field 'tvNotStarted'", TextView.class);
    target.tvOngoing = Utils.findRequiredViewAsType(source, R.id.tvOngoing, "field 'tvOngoing'", TextView.class);
    target.tvEnded = Utils.findRequiredViewAsType(source, R.id.tvEnded, "field 'tvEnded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOrderProgress, "method 'onClick'");
    llOrderProgressView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can tell the nine sources apart by ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDeliveryStaff, "method 'onClick'");
    llDeliveryStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceivingClerk, "method 'onClick'");
    llReceivingClerkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIReleased, "method 'onClick'");
    llIReleasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotStarted, "method 'onClick'");
    llNotStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOngoing, "method 'onClick'");
    llOngoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnded, "method 'onClick'");
    llEndedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSetting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onClick'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Guards against a double unbind; the target is copied to a local first so this.target can be
    // cleared before the fragment's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIReleased = null;
    target.tvNotStarted = null;
    target.tvOngoing = null;
    target.tvEnded = null;

    // Removing the listener matters because it holds the fragment through target; leaving it in
    // place would keep the fragment reachable from the view.
    llOrderProgressView.setOnClickListener(null);
    llOrderProgressView = null;
    llDeliveryStaffView.setOnClickListener(null);
    llDeliveryStaffView = null;
    llReceivingClerkView.setOnClickListener(null);
    llReceivingClerkView = null;
    llIReleasedView.setOnClickListener(null);
    llIReleasedView = null;
    llNotStartedView.setOnClickListener(null);
    llNotStartedView = null;
    llOngoingView.setOnClickListener(null);
    llOngoingView = null;
    llEndedView.setOnClickListener(null);
    llEndedView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
