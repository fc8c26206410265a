/*
 * Binds UpDateInfoActivity to its layout: the constructor finds each view by id, assigns it to the
 * activity's matching field, and routes clicks on the two member icons, the save button and the
 * unit row to the activity's onClick. unbind undoes all of this once and nulls the references.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class UpDateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UpDateInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View imgStartingView;
  private View imgEndView;
  private View tvSaveView;
  private View llUnitView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set, or the
   * required lookups throw.
   */
  public UpDateInfoActivity_ViewBinding(UpDateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpDateInfoActivity_ViewBinding(final UpDateInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in that message.
    target.tvStartingName = Utils.findRequiredViewAsType(source, R.id.tvStartingName, "field 'tvStartingName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
    target.etPostAddress = Utils.findRequiredViewAsType(source, R.id.etPostAddress, "field 'etPostAddress'", EditText.class);
    target.etPutAddres = Utils.findRequiredViewAsType(source, R.id.etPutAddres, "field 'etPutAddres'", EditText.class);
    target.etReleaseName = Utils.findRequiredViewAsType(source, R.id.etReleaseName, "field 'etReleaseName'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etTotaLCost = Utils.findRequiredViewAsType(source, R.id.etTotaLCost, "field 'etTotaLCost'", TextView.class);
    target.tvUnitId = Utils.findRequiredViewAsType(source, R.id.tvUnitId, "field 'tvUnitId'", TextView.class);
    target.tvUnitId1 = Utils.findRequiredViewAsType(source, R.id.tvUnitId1, "field 'tvUnitId1'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.etMileage, "field 'etMileage'", EditText.class);
    target.rbUs = Utils.findRequiredViewAsType(source, R.id.rbUs, "field 'rbUs'", RadioButton.class);
    target.rbLo = Utils.findRequiredViewAsType(source, R.id.rbLo, "field 'rbLo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.imgStarting, "method 'onClick'");
    imgStartingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from a
    // handled one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEnd, "method 'onClick'");
    imgEndView = view;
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
    view = Utils.findRequiredView(source, R.id.llUnit, "method 'onClick'");
    llUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateInfoActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the activity no longer holds its views.
    target.tvStartingName = null;
    target.tvEndName = null;
    target.etPostAddress = null;
    target.etPutAddres = null;
    target.etReleaseName = null;
    target.etDescribe = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etTotaLCost = null;
    target.tvUnitId = null;
    target.tvUnitId1 = null;
    target.etMileage = null;
    target.rbUs = null;
    target.rbLo = null;

    // Listeners are removed before the views are dropped, so no view still points at this binding
    // or the activity.
    imgStartingView.setOnClickListener(null);
    imgStartingView = null;
    imgEndView.setOnClickListener(null);
    imgEndView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llUnitView.setOnClickListener(null);
    llUnitView = null;
  }
}
