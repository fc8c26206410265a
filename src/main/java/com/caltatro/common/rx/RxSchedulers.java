/*
 * Builds Rx transformers that a request chain applies with compose. Each one subscribes on the io
 * scheduler, delivers on the main thread, then filters out results once the screen is gone. One
 * overload checks an Activity context, the other a Fragment.
 */
package com.caltatro.common.rx;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程，结果回到主线程。页面已销毁（Fragment 已移除）后到达的结果不再下发，
 * 以免回调去操作已经不在的界面；onError/onComplete 照常到达，加载框能关掉。
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(final Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> !(context instanceof Activity) || !((Activity) context).isDestroyed());
    }

    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(final Fragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> fragment.isAdded());
    }
}
