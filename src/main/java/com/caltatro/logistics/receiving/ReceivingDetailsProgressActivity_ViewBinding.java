/*
 * Connects the @BindView fields and the @OnClick method of ReceivingDetailsProgressActivity to
 * views in a root view. The constructor looks up each id, casts it to the field's declared type
 * and assigns it to the target. For the three status headers and the back button, it also attaches
 * a listener that forwards to target.onClick. The clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every field and may run only once. The ids and
 * field names here must match the annotations in the activity.
 */
package com.caltatro.logistics.receiving;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.caltatro.logistics.widget.CustomCircleProgressBar;

public class ReceivingDetailsProgressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ReceivingDetailsProgressActivity target;

    /**
     * Hold llInProgress, llCompleted and llConfirmed, in that order, so their click listeners can
     * be removed in unbind.
     */
    private View view7f09017e;
    private View view7f090172;
    private View view7f090175;

    /**
     * Holds the ibLeft back button, which has a click binding but no field.
     */
    private View view7f09012d;

    public ReceivingDetailsProgressActivity_ViewBinding(ReceivingDetailsProgressActivity target) {
        // Searches the whole window from the decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReceivingDetailsProgressActivity_ViewBinding(final ReceivingDetailsProgressActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws an exception whose message names the
        // field.
        target.llOrderAcceptanceProgress = Utils.findRequiredViewAsType(source, R.id.llOrderAcceptanceProgress, "field 'llOrderAcceptanceProgress'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.llInProgress, "field 'llInProgress' and method 'onClick'");
        target.llInProgress = Utils.castView(view, R.id.llInProgress, "field 'llInProgress'", LinearLayout.class);
        view7f09017e = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
        // onClick, where the switch on its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInProgress = Utils.findRequiredViewAsType(source, R.id.tvInProgress, "field 'tvInProgress'", TextView.class);
        target.inProgress = Utils.findRequiredViewAsType(source, R.id.inProgress, "field 'inProgress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llCompleted, "field 'llCompleted' and method 'onClick'");
        target.llCompleted = Utils.castView(view, R.id.llCompleted, "field 'llCompleted'", LinearLayout.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", TextView.class);
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llConfirmed, "field 'llConfirmed' and method 'onClick'");
        target.llConfirmed = Utils.castView(view, R.id.llConfirmed, "field 'llConfirmed'", LinearLayout.class);
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tvConfirmed, "field 'tvConfirmed'", TextView.class);
        target.confirmed = Utils.findRequiredViewAsType(source, R.id.confirmed, "field 'confirmed'", TextView.class);
        target.am_progressbar = Utils.findRequiredViewAsType(source, R.id.am_progressbar, "field 'am_progressbar'", CustomCircleProgressBar.class);
        target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tvPostAddress, "field 'tvPostAddress'", TextView.class);
        target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
        target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
        target.tvPutAddress = Utils.findRequiredViewAsType(source, R.id.tvPutAddress, "field 'tvPutAddress'", TextView.class);
        target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tvRecipientName, "field 'tvRecipientName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvReleaseName = Utils.findRequiredViewAsType(source, R.id.tvReleaseName, "field 'tvReleaseName'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvPriceStr = Utils.findRequiredViewAsType(source, R.id.tvPriceStr, "field 'tvPriceStr'", TextView.class);
        target.tvTotalAll = Utils.findRequiredViewAsType(source, R.id.tvTotalAll, "field 'tvTotalAll'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvSurNumber = Utils.findRequiredViewAsType(source, R.id.tvSurNumber, "field 'tvSurNumber'", TextView.class);
        target.tvOutNumber = Utils.findRequiredViewAsType(source, R.id.tvOutNumber, "field 'tvOutNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // Only a click is bound here; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceivingDetailsProgressActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.llOrderAcceptanceProgress = null;
        target.llInProgress = null;
        target.tvInProgress = null;
        target.inProgress = null;
        target.llCompleted = null;
        target.completed = null;
        target.tvCompleted = null;
        target.llConfirmed = null;
        target.tvConfirmed = null;
        target.confirmed = null;
        target.am_progressbar = null;
        target.tvPostAddress = null;
        target.tvReleaseCode = null;
        target.tvConsignerName = null;
        target.tvPutAddress = null;
        target.tvRecipientName = null;
        target.tvTotal = null;
        target.tvReleaseName = null;
        target.tvDescribe = null;
        target.tvNumber = null;
        target.tvPriceStr = null;
        target.tvTotalAll = null;
        target.tvMileage = null;
        target.tvSurNumber = null;
        target.tvOutNumber = null;
        target.recyclerView = null;

        // Listeners are removed so the views no longer hold, through these anonymous classes, a
        // reference to the activity.
        view7f09017e.setOnClickListener(null);
        view7f09017e = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;

        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
    }
}
