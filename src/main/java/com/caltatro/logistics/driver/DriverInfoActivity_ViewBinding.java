/*
 * Wires DriverInfoActivity's @BindView fields and its @OnClick handler to views in the activity
 * window. The one-argument constructor uses the window's decor view as the lookup root. Each
 * required view is located and type-checked, and the two clickable views get debouncing listeners
 * that forward to target.onClick. Their view references are kept so unbind can detach those
 * listeners; unbind nulls every bound field and may run only once.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewUpdataAccountCode;

  private View viewIbLeft;

  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tvLicense, "field 'tvLicense'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvBondsName = Utils.findRequiredViewAsType(source, R.id.tvBondsName, "field 'tvBondsName'", TextView.class);
    target.tvBondsPhone = Utils.findRequiredViewAsType(source, R.id.tvBondsPhone, "field 'tvBondsPhone'", TextView.class);
    target.tvBondsNumber = Utils.findRequiredViewAsType(source, R.id.tvBondsNumber, "field 'tvBondsNumber'", TextView.class);
    target.tvAccountCode = Utils.findRequiredViewAsType(source, R.id.tvAccountCode, "field 'tvAccountCode'", TextView.class);
    // tvUpdataAccountCode is both a field and a click target, so it is found once, cast to
    // TextView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tvUpdataAccountCode, "field 'tvUpdataAccountCode' and method 'onClick'");
    target.tvUpdataAccountCode = Utils.castView(view, R.id.tvUpdataAccountCode, "field 'tvUpdataAccountCode'", TextView.class);
    viewUpdataAccountCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // edit/save button does not toggle the mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAccountCode = Utils.findRequiredViewAsType(source, R.id.etAccountCode, "field 'etAccountCode'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ibLeft has a click method but no field, so it is found but not cast.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    viewIbLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvNumber = null;
    target.tvLicense = null;
    target.tvSpecification = null;
    target.tvBondsName = null;
    target.tvBondsPhone = null;
    target.tvBondsNumber = null;
    target.tvAccountCode = null;
    target.tvUpdataAccountCode = null;
    target.etAccountCode = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    viewUpdataAccountCode.setOnClickListener(null);
    viewUpdataAccountCode = null;
    viewIbLeft.setOnClickListener(null);
    viewIbLeft = null;
  }
}
