/*
 * Binds ReceivingMyFragment's four @BindView fields and routes clicks from four views to its
 * onClick method. Each clickable view is kept in a private field so unbind can detach its
 * listener. llOrderProgress is both a bound field and a click source. unbind nulls the fragment's
 * fields and removes every listener set here.
 */
package com.caltatro.logistics.receiving;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class ReceivingMyFragment_ViewBinding implements Unbinder {
  private ReceivingMyFragment target;

  /**
   * These references exist only for unbind; llChangPwd, llSwitchlanguage and tvLogOut have no
   * field on the fragment.
   */
  private View llOrderProgressView;

  private View llChangPwdView;

  private View llSwitchlanguageView;

  private View tvLogOutView;

  @UiThread
  public ReceivingMyFragment_ViewBinding(final ReceivingMyFragment target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    // The message names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.llOrderProgress, "field 'llOrderProgress' and method 'onClick'");
    target.llOrderProgress = Utils.castView(view, R.id.llOrderProgress, "field 'llOrderProgress'", LinearLayout.class);
    llOrderProgressView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // Found with findRequiredView only, since no field needs the typed view.
    view = Utils.findRequiredView(source, R.id.llChangPwd, "method 'onClick'");
    llChangPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchlanguage, "method 'onClick'");
    llSwitchlanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogOut, "method 'onClick'");
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivingMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws above instead of touching null views.
    this.target = null;

    target.imgHead = null;
    target.llOrderProgress = null;
    target.tvName = null;
    target.tvPhone = null;

    // The listeners are removed, not just the references nulled, because each listener captures
    // the fragment and would keep it reachable from the views.
    llOrderProgressView.setOnClickListener(null);
    llOrderProgressView = null;
    llChangPwdView.setOnClickListener(null);
    llChangPwdView = null;
    llSwitchlanguageView.setOnClickListener(null);
    llSwitchlanguageView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
  }
}
