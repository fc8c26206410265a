/*
 * Binds ExamineFailedActivity to its layout. It assigns the remark TextView into the activity and
 * routes clicks on the back and save views to its onClick. unbind clears the field and detaches
 * both listeners.
 */
package com.caltatro.logistics.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ExamineFailedActivity_ViewBinding implements Unbinder {
  private ExamineFailedActivity target;

  private View ibLeftView;

  private View tvSaveView;

  public ExamineFailedActivity_ViewBinding(ExamineFailedActivity target) {
    // The decor view serves as the search root, so the ids must exist somewhere in the activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExamineFailedActivity_ViewBinding(final ExamineFailedActivity target, View source) {
    this.target = target;

    // Throws if tvRemark is missing or is not a TextView, before initMember could call setText on
    // a null.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
    tvSaveView = view;
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineFailedActivity target = this.target;
    // A repeated unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
