/*
 * Binding for PublishFragment with nothing to bind: both constructors and unbind are empty, and
 * the view-taking one just passes on the view's context.
 */
package com.caltatro.logistics.publisher;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class PublishFragment_ViewBinding implements Unbinder {
  @Deprecated
  public PublishFragment_ViewBinding(PublishFragment target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public PublishFragment_ViewBinding(PublishFragment target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
