/*
 * Binds LanguageActivity to its layout by finding four views by id and routing clicks on each to
 * the activity's single onClick. Each view is kept in a field so that unbind can detach its
 * listener. No views are assigned into the activity, and unbind may run only once.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatro.logistics.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View tvChinaView;

  private View tvLaosView;

  private View tvEnglishView;

  private View ibLeftView;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the root in which all four ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every language option and the back view must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvChina, "method 'onClick'");
    tvChinaView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on a language starts the change only once.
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
    view = Utils.findRequiredView(source, R.id.tvEnglish, "method 'onClick'");
    tvEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ibLeft gets the same onClick as the language views; the switch there tells them apart.
    view = Utils.findRequiredView(source, R.id.ibLeft, "method 'onClick'");
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // target is cleared first, so a repeated unbind throws before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, since a nulled field could no longer
    // reach its view.
    tvChinaView.setOnClickListener(null);
    tvChinaView = null;
    tvLaosView.setOnClickListener(null);
    tvLaosView = null;
    tvEnglishView.setOnClickListener(null);
    tvEnglishView = null;
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
  }
}
