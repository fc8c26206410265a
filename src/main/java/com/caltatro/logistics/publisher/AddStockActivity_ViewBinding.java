/*
 * Connects AddStockActivity to its layout. Five views are looked up by id into the activity's
 * fields, and the back and save views forward debounced taps to onClick, which closes the screen
 * or runs the restock. unbind nulls the fields, removes both listeners, and may be called once.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

/**
 * Binds the layout views to the activity's fields and routes taps on back and save to its onClick
 * through debounced listeners.
 */
public class AddStockActivity_ViewBinding implements Unbinder {
  private AddStockActivity target;

  private View ibLeftView;
  private View tvSaveView;

  public AddStockActivity_ViewBinding(AddStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if its id is missing or its view has another class, so a layout
   * change that drops one of these ids fails as soon as the screen opens.
   */
  public AddStockActivity_ViewBinding(final AddStockActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStockActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.etNumber = null;
    target.tvUnitName = null;

    // Clearing the listeners releases the anonymous classes that capture target.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
