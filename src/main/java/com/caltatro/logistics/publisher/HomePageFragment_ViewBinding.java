/*
 * Binds HomePageFragment's views by id from its inflated layout and routes clicks on the three
 * status tabs to the fragment's onClick through DebouncingOnClickListener. The constructor fills
 * the fragment's five view fields and fails in findRequiredView if any id is absent. unbind
 * reverses the binding once, nulling those fields and removing the tab listeners, and throws if it
 * is called again.
 */
package com.caltatro.logistics.publisher;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Tab views are kept here so unbind can remove their click listeners after the fragment's fields
   * are cleared.
   */
  private View tvNotAtTheView;

  private View tvOnGoingView;

  private View tvHasEndedView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is not found or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tvNotAtThe, "field 'tvNotAtThe' and method 'onClick'");
    target.tvNotAtThe = Utils.castView(view, R.id.tvNotAtThe, "field 'tvNotAtThe'", TextView.class);
    tvNotAtTheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnGoing, "field 'tvOnGoing' and method 'onClick'");
    target.tvOnGoing = Utils.castView(view, R.id.tvOnGoing, "field 'tvOnGoing'", TextView.class);
    tvOnGoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHasEnded, "field 'tvHasEnded' and method 'onClick'");
    target.tvHasEnded = Utils.castView(view, R.id.tvHasEnded, "field 'tvHasEnded'", TextView.class);
    tvHasEndedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // target serves as the bound flag: it is nulled first, so a second unbind throws here instead
    // of reaching the already-null tab views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotAtThe = null;
    target.tvOnGoing = null;
    target.tvHasEnded = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    tvNotAtTheView.setOnClickListener(null);
    tvNotAtTheView = null;
    tvOnGoingView.setOnClickListener(null);
    tvOnGoingView = null;
    tvHasEndedView.setOnClickListener(null);
    tvHasEndedView = null;
  }
}
