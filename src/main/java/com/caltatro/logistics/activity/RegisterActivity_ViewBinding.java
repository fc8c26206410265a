/*
 * Connects RegisterActivity's annotated fields and click handler to views under the given source
 * view. Each field is found by id and cast, and the back, save and sample-photo views forward
 * clicks to target.onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and listeners, and throws if called a second time.
 */
package com.caltatro.logistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.imageshowpickerview.ImageShowPickerView;
import com.caltatro.logistics.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ibLeftView;

  private View tvSaveView;

  private View tvSamplePhotoView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain every one of these ids.
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.picker_view, "field 'pickerView'", ImageShowPickerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.etLicense, "field 'etLicense'", EditText.class);
    target.etBondsName = Utils.findRequiredViewAsType(source, R.id.etBondsName, "field 'etBondsName'", EditText.class);
    target.etBondsPhone = Utils.findRequiredViewAsType(source, R.id.etBondsPhone, "field 'etBondsPhone'", EditText.class);
    target.etBondsNumber = Utils.findRequiredViewAsType(source, R.id.etBondsNumber, "field 'etBondsNumber'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", EditText.class);
    target.etAccountCode = Utils.findRequiredViewAsType(source, R.id.etAccountCode, "field 'etAccountCode'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    ibLeftView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one's debounce
    // resets, so a quick double tap is handled once.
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

    view = Utils.findRequiredView(source, R.id.tvSamplePhoto, "method 'onClick'");
    tvSamplePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second call fails the null check and throws instead of
    // touching views twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerView = null;
    target.etName = null;
    target.etUserName = null;
    target.etPhone = null;
    target.etNumber = null;
    target.etLicense = null;
    target.etBondsName = null;
    target.etBondsPhone = null;
    target.etBondsNumber = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.etAccountCode = null;
    target.tvUserName = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSamplePhotoView.setOnClickListener(null);
    tvSamplePhotoView = null;
  }
}
