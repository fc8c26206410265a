/*
 * Adds an optional loading dialog to the base response observer. The dialog is shown when the
 * subscription starts and dismissed when the stream completes or fails.
 */
package com.caltatro.common.rx.Observers;

import android.content.Context;

import com.caltatro.common.view.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 带加载框的订阅者
 */
public abstract class ProgressObserver<T> extends BaseObserver<T> {
    private LoadingDialog dialog;
    private Context mContext;
    private String mLoadingText;
    private boolean mIsShowLoading;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ProgressObserver(Context context) {
        this(context, false, null);
    }

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param isShowLoading true则显示加载框
     */
    public ProgressObserver(Context context, boolean isShowLoading) {
        this(context, isShowLoading, null);
    }

    public ProgressObserver(Context context, boolean isShowLoading, String loadingText) {
        mContext = context;
        mLoadingText = loadingText;
        mIsShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Nothing is shown for an already disposed subscription or when loading was not requested,
        // and in that case the dialog is never created.
        if (d.isDisposed() || !mIsShowLoading) return;

        // The dialog is built once per observer and reused; it can be cancelled with back but not
        // by touching outside it.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        finishLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The base handler reports the error through onFailure before the dialog is dismissed.
        super.onError(e);
        finishLoading();
    }

    private void finishLoading() {
        if (dialog != null) dialog.dismiss();
    }
}
