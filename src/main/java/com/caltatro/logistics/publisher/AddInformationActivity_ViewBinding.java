/*
 * Connects AddInformationActivity to its layout. The constructor looks up fourteen views by id and
 * stores them in the activity's fields, then wires five more views to the activity's onClick.
 * unbind reverses this by nulling those fields and removing the listeners, and it may run once per
 * binding; a second call throws. The activity can rely on the fields only between construction and
 * unbind.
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

/**
 * Binds the layout views to the activity's fields. Taps on the five clickable views are routed to
 * the activity's onClick through debounced listeners, so rapid repeated taps are not all
 * delivered.
 */
public class AddInformationActivity_ViewBinding implements Unbinder {
  private AddInformationActivity target;

  private View ibLeftView;
  private View imgStartingView;
  private View imgEndView;
  private View tvSaveView;
  private View llUnitView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public AddInformationActivity_ViewBinding(AddInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so a caller can pass a view other than the decor view as long as
   * it holds every id below.
   */
  public AddInformationActivity_ViewBinding(final AddInformationActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing or its view has another class, ButterKnife throws at once and names the
    // field from the description string, instead of leaving the field null.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.tvStartingName = Utils.findRequiredViewAsType(source, R.id.tvStartingName, "field 'tvStartingName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tvEndName, "field 'tvEndName'", TextView.class);
    target.etPostAddress = Utils.findRequiredViewAsType(source, R.id.etPostAddress, "field 'etPostAddress'", EditText.class);
    target.etReleaseName = Utils.findRequiredViewAsType(source, R.id.etReleaseName, "field 'etReleaseName'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    target.tvUnitId = Utils.findRequiredViewAsType(source, R.id.tvUnitId, "field 'tvUnitId'", TextView.class);
    target.rbLo = Utils.findRequiredViewAsType(source, R.id.rbLo, "field 'rbLo'", RadioButton.class);
    target.rbUs = Utils.findRequiredViewAsType(source, R.id.rbUs, "field 'rbUs'", RadioButton.class);
    target.etTotaLCost = Utils.findRequiredViewAsType(source, R.id.etTotaLCost, "field 'etTotaLCost'", TextView.class);
    target.tvUnitId1 = Utils.findRequiredViewAsType(source, R.id.tvUnitId1, "field 'tvUnitId1'", TextView.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.etMileage, "field 'etMileage'", EditText.class);
    target.etPutAddres = Utils.findRequiredViewAsType(source, R.id.etPutAddres, "field 'etPutAddres'", EditText.class);
    // The clickable views are kept only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    // ButterKnife's debouncer ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts after a click, so two quick taps produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity's onClick tells the five views apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStarting, "method 'onClick'");
    imgStartingView = view;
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
    AddInformationActivity target = this.target;
    // Checking and clearing target before anything else makes a second unbind fail at once instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later and touches them
    // needs its own null checks.
    target.etPrice = null;
    target.etNumber = null;
    target.tvStartingName = null;
    target.tvEndName = null;
    target.etPostAddress = null;
    target.etReleaseName = null;
    target.etDescribe = null;
    target.tvUnitId = null;
    target.rbLo = null;
    target.rbUs = null;
    target.etTotaLCost = null;
    target.tvUnitId1 = null;
    target.etMileage = null;
    target.etPutAddres = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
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
