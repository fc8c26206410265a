/*
 * Connects the annotated fields of DetailsProgressActivity to views in its layout and routes
 * clicks on the back button and the three tabs to its onClick. The constructor looks up each id
 * under the source view, checks the view's type and assigns it to the activity field. For the four
 * clickable views it installs a DebouncingOnClickListener and keeps the view, so that unbind can
 * later detach it. unbind reverses all of this once and clears the activity's view fields.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class DetailsProgressActivity_ViewBinding implements Unbinder {
  private DetailsProgressActivity target;

  private View llInProgressView;
  private View llCompletedView;
  private View llConfirmedView;
  private View ibLeftView;

  /**
   * This constructor uses the window's decor view as the search root, so it must run after
   * setContentView has inflated the layout.
   */
  public DetailsProgressActivity_ViewBinding(DetailsProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsProgressActivity_ViewBinding(final DetailsProgressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.llOrderAcceptanceProgress = Utils.findRequiredViewAsType(source, R.id.llOrderAcceptanceProgress, "field 'llOrderAcceptanceProgress'", LinearLayout.class);
    // Views that are both fields and click targets are found first and then cast, so the same View
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.llInProgress, "field 'llInProgress' and method 'onClick'");
    target.llInProgress = Utils.castView(view, R.id.llInProgress, "field 'llInProgress'", LinearLayout.class);
    llInProgressView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one. Every listener forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvInProgress = Utils.findRequiredViewAsType(source, R.id.tvInProgress, "field 'tvInProgress'", TextView.class);
    target.inProgress = Utils.findRequiredViewAsType(source, R.id.inProgress, "field 'inProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCompleted, "field 'llCompleted' and method 'onClick'");
    target.llCompleted = Utils.castView(view, R.id.llCompleted, "field 'llCompleted'", LinearLayout.class);
    llCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llConfirmed, "field 'llConfirmed' and method 'onClick'");
    target.llConfirmed = Utils.castView(view, R.id.llConfirmed, "field 'llConfirmed'", LinearLayout.class);
    llConfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tvConfirmed, "field 'tvConfirmed'", TextView.class);
    target.confirmed = Utils.findRequiredViewAsType(source, R.id.confirmed, "field 'confirmed'", TextView.class);
    target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
    target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
    target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.tvTotalAll, "field 'tvTotalAll'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
    // ibLeft has no field in the activity. The view is kept only so that its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsProgressActivity target = this.target;
    // A second unbind throws instead of running again. target is nulled before the fields are
    // cleared, which is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderAcceptanceProgress = null;
    target.llInProgress = null;
    target.tvInProgress = null;
    target.inProgress = null;
    target.llCompleted = null;
    target.tvCompleted = null;
    target.completed = null;
    target.llConfirmed = null;
    target.tvConfirmed = null;
    target.confirmed = null;
    target.tvPostAddress = null;
    target.tvConsignerName = null;
    target.tvPutAddress = null;
    target.tvRecipientName = null;
    target.tvTotal = null;
    target.tvReleaseName = null;
    target.tvDescribe = null;
    target.tvNumber = null;
    target.tvPriceStr = null;
    target.tvTotalAll = null;
    target.tvMileage = null;
    target.recyclerView = null;
    target.tvReleaseCode = null;

    // The listeners are removed so that these views no longer hold a reference back to the
    // activity.
    llInProgressView.setOnClickListener(null);
    llInProgressView = null;
    llCompletedView.setOnClickListener(null);
    llCompletedView = null;
    llConfirmedView.setOnClickListener(null);
    llConfirmedView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
