/*
 * Binds SamplePhotosActivity's back button to its onClick through a debouncing listener and keeps
 * the view so unbind can detach it. A second unbind throws, because target is already null.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class SamplePhotosActivity_ViewBinding implements Unbinder {
  private SamplePhotosActivity target;

  private View ibLeftView;

  public SamplePhotosActivity_ViewBinding(SamplePhotosActivity target) {
    // Searches from the window's decor view, covering the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SamplePhotosActivity_ViewBinding(final SamplePhotosActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
