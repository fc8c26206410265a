/*
 * Connects DriverMyFragment's annotated fields and its onClick handler to the views under a given
 * root view, and undoes that in unbind. The constructor looks up each view by id and stores it in
 * the fragment. The four clickable views also get listeners that forward to target.onClick, which
 * picks the action by view id. unbind may be called only once, and afterwards the fragment holds
 * none of these view references.
 */
package com.caltatro.logistics.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class DriverMyFragment_ViewBinding implements Unbinder {
    private DriverMyFragment target;

    private View llSettingView;
    private View llDriverInformationView;
    private View tvDollarView;
    private View tvLaosView;

    public DriverMyFragment_ViewBinding(final DriverMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing from the layout or the view has another type. A layout change therefore fails
        // here at bind time rather than later.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvIReleased = Utils.findRequiredViewAsType(source, R.id.tvIReleased, "field 'tvIReleased'", TextView.class);
        target.tvOngoing = Utils.findRequiredViewAsType(source, R.id.tvOngoing, "field 'tvOngoing'", TextView.class);
        target.tvNotStarted = Utils.findRequiredViewAsType(source, R.id.tvNotStarted, "field 'tvNotStarted'", TextView.class);
        target.tvEnded = Utils.findRequiredViewAsType(source, R.id.tvEnded, "field 'tvEnded'", TextView.class);
        target.tvUsTotal = Utils.findRequiredViewAsType(source, R.id.tvUsTotal, "field 'tvUsTotal'", TextView.class);
        target.tvUsOverTotal = Utils.findRequiredViewAsType(source, R.id.tvUsOverTotal, "field 'tvUsOverTotal'", TextView.class);
        target.tvUsNotOverTotal = Utils.findRequiredViewAsType(source, R.id.tvUsNotOverTotal, "field 'tvUsNotOverTotal'", TextView.class);
        target.tvLoTotal = Utils.findRequiredViewAsType(source, R.id.tvLoTotal, "field 'tvLoTotal'", TextView.class);
        target.tvLoOverTotal = Utils.findRequiredViewAsType(source, R.id.tvLoOverTotal, "field 'tvLoOverTotal'", TextView.class);
        target.tvLoNotOverTotal = Utils.findRequiredViewAsType(source, R.id.tvLoNotOverTotal, "field 'tvLoNotOverTotal'", TextView.class);
        View view;
        // llSetting is both a bound field and a click target, so it is found once, cast for the
        // field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.llSetting, "field 'llSetting' and method 'onClick'");
        target.llSetting = Utils.castView(view, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
        // Each clickable view is kept in this object so unbind can detach its listener.
        llSettingView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llDriverInformation, tvDollar and tvLaos only have click handlers, so no fragment field
        // is set for them.
        view = Utils.findRequiredView(source, R.id.llDriverInformation, "method 'onClick'");
        llDriverInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDollar, "method 'onClick'");
        tvDollarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLaos, "method 'onClick'");
        tvLaosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverMyFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this object counts as unbound even if a later
        // step throws.
        this.target = null;

        // Nulling every bound field stops the fragment from holding views of a destroyed layout.
        target.imgHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvIReleased = null;
        target.tvOngoing = null;
        target.tvNotStarted = null;
        target.tvEnded = null;
        target.tvUsTotal = null;
        target.tvUsOverTotal = null;
        target.tvUsNotOverTotal = null;
        target.tvLoTotal = null;
        target.tvLoOverTotal = null;
        target.tvLoNotOverTotal = null;
        target.llSetting = null;

        // Removing each listener breaks the link from the views back to the fragment through
        // target.onClick.
        llSettingView.setOnClickListener(null);
        llSettingView = null;
        llDriverInformationView.setOnClickListener(null);
        llDriverInformationView = null;
        tvDollarView.setOnClickListener(null);
        tvDollarView = null;
        tvLaosView.setOnClickListener(null);
        tvLaosView = null;
    }
}
