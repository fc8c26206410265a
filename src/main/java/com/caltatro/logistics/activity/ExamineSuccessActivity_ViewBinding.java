/*
 * Binds ExamineSuccessActivity to its layout by routing clicks on the back and save views to the
 * activity's onClick. No fields are assigned, only the two listeners, and unbind detaches them
 * once.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ExamineSuccessActivity_ViewBinding implements Unbinder {
  private ExamineSuccessActivity target;

  private View ibLeftView;

  private View tvSaveView;

  public ExamineSuccessActivity_ViewBinding(ExamineSuccessActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineSuccessActivity_ViewBinding(final ExamineSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // Clicks arriving too close together are dropped, so one fast double tap finishes the activity
    // only once.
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
    ExamineSuccessActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
