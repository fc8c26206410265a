/*
 * Connects ShipperDetailsProgressActivity to its layout: it finds each annotated view by id,
 * checks its type and stores it in the activity's fields, and attaches click listeners that
 * forward to the activity's onClick. The four clicked views are also kept in fields here so unbind
 * can detach their listeners later. unbind clears every field it set and may run only once, since
 * it throws when the target is already gone.
 */
package com.caltatro.logistics.shipper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.caltatro.logistics.widget.CustomCircleProgressBar;

public class ShipperDetailsProgressActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ShipperDetailsProgressActivity target;

    /**
     * This field and the three below keep the clickable views (the three tabs and ibLeft) so
     * unbind can remove their listeners.
     */
    private View view7f09017e;

    private View view7f090172;

    private View view7f090175;

    private View view7f09012d;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this constructor runs.
     */
    public ShipperDetailsProgressActivity_ViewBinding(ShipperDetailsProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShipperDetailsProgressActivity_ViewBinding(final ShipperDetailsProgressActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is not found or
        // the view has another type, so a layout change that drops a view breaks here rather than
        // later.
        target.llOrderAcceptanceProgress = Utils.findRequiredViewAsType(source, R.id.llOrderAcceptanceProgress, "field 'llOrderAcceptanceProgress'", LinearLayout.class);
        // For clickable fields the view is looked up once, cast for the field and reused for the
        // listener, so the field and the listener's view are the same object.
        view = Utils.findRequiredView(source, R.id.llInProgress, "field 'llInProgress' and method 'onClick'");
        target.llInProgress = Utils.castView(view, R.id.llInProgress, "field 'llInProgress'", LinearLayout.class);
        view7f09017e = view;
        // DebouncingOnClickListener passes a click on to doClick and ignores further clicks until
        // it re-enables itself, which filters rapid repeat taps; all four listeners call the one
        // onClick, which switches on the view id.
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
        target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
        target.completed = Utils.findRequiredViewAsType(source, R.id.completed, "field 'completed'", TextView.class);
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
        target.tvReleaseCode = Utils.findRequiredViewAsType(source, R.id.tvReleaseCode, "field 'tvReleaseCode'", TextView.class);
        // ibLeft has no field in the activity, so only its listener and the view7f09012d reference
        // are set.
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
        ShipperDetailsProgressActivity target = this.target;
        // A second call fails here because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views it no longer uses.
        target.llOrderAcceptanceProgress = null;
        target.llInProgress = null;
        target.tvInProgress = null;
        target.inProgress = null;
        target.llCompleted = null;
        target.tvCompleted = null;
        target.completed = null;
        target.llConfirmed = null;
        target.tvConfirmed = null;
        target.confirmed = null;
        target.am_progressbar = null;
        target.tvPostAddress = null;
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
        target.tvReleaseCode = null;

        // Removing each listener releases the anonymous listener objects, which hold the activity
        // as target.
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
