/*
 * Connects LoginActivity to its layout. The constructor looks up the two text fields and the
 * checkbox and writes them into the activity's fields, then gives each of the five clickable views
 * a debouncing listener that forwards to the activity's onClick. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.caltatro.logistics.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    private LoginActivity target;
    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    private View viewTvRegister;
    private View viewTvSave;
    private View viewTvLanguage;
    private View viewTvUserAgreement;
    private View viewTvPrivacyAgreement;

    /**
     * Binds against the window's decor view, so each id is searched across the activity's whole
     * content. The content view must already be set when this runs.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails with an error naming the quoted field if the id is missing or
        // is not of the expected type.
        target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'loginEtPhone'", EditText.class);
        target.loginEtPwd = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'loginEtPwd'", EditText.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
        viewTvRegister = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLanguage, "method 'onClick'");
        viewTvLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
        viewTvUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
        viewTvPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Subclasses that override this must call it. The target is cleared first, so any repeat call
     * trips the state check above.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loginEtPhone = null;
        target.loginEtPwd = null;
        target.checkbox = null;
        // Detaching the listeners removes their references to the activity, which the anonymous
        // classes hold.
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvLanguage.setOnClickListener(null);
        viewTvLanguage = null;
        viewTvUserAgreement.setOnClickListener(null);
        viewTvUserAgreement = null;
        viewTvPrivacyAgreement.setOnClickListener(null);
        viewTvPrivacyAgreement = null;
    }
}
