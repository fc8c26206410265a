/*
 * Connects AddDeliveryMemberActivity to its layout. It looks up the four form views by id and
 * assigns them to the activity's fields. It routes taps on the save and back views to the
 * activity's onClick. The constructor must run after the layout is set, since it searches the view
 * tree. unbind undoes each link and can run only once.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class AddDeliveryMemberActivity_ViewBinding implements Unbinder {
    private AddDeliveryMemberActivity target;

    private View tvSaveView;
    private View ibLeftView;

    public AddDeliveryMemberActivity_ViewBinding(AddDeliveryMemberActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public AddDeliveryMemberActivity_ViewBinding(final AddDeliveryMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the activity's
        // fields are non-null once this constructor returns.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        // The views are kept so that unbind can detach their listeners.
        tvSaveView = view;
        // The debouncing listener ignores a second tap that comes before the first has been
        // handled, so a quick double tap on save does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        ibLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddDeliveryMemberActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etUserName = null;
        target.tvUserName = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ibLeftView.setOnClickListener(null);
        ibLeftView = null;
    }
}
