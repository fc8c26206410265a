/*
 * Standalone observer that shows an optional loading dialog while a request runs and routes each
 * server Response by its code. It passes the whole Response, not only its data, to onSuccess.
 * Codes 401 and 403 force a logout, and other non-success codes go to onFailure with the server
 * message. Transport errors are turned into a message by the exception helper, and the dialog is
 * dismissed on completion or error.
 */
package com.caltatro.common.rx.Observers;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.caltatro.common.ResultCode;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxExceptionUtil;
import com.caltatro.common.view.LoadingDialog;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ProgressObserverResult<T> implements Observer<Response<T>> {
    private LoadingDialog dialog;
    private Context mContext;
    private String mLoadingText;
    private boolean mIsShowLoading;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public ProgressObserverResult(Context context) {
        this(context, false, null);
    }

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param isShowLoading true则显示加载框
     */
    public ProgressObserverResult(Context context, boolean isShowLoading) {
        this(context, isShowLoading, null);
    }

    public ProgressObserverResult(Context context, boolean isShowLoading, String loadingText) {
        mContext = context;
        mLoadingText = loadingText;
        mIsShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A disposed subscription or a false loading flag leaves the dialog uncreated and hidden.
        if (d.isDisposed() || !mIsShowLoading) return;

        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }

        dialog.show();
    }

    @Override
    public final void onNext(Response<T> baseResponse) {
        // Unlike the base observer, there is no 701 branch here, so that code ends in onFailure.
        if (baseResponse.getCode() == ResultCode.CODE_SUCCESS) {
            onSuccess(baseResponse);
        } else if (baseResponse.getCode() == 401 || baseResponse.getCode() == 403) {
            // If the user is not logged in, a 401 or 403 triggers no callback at all.
            if (Utils.isLogin(ActivityUtils.getTopActivity())) {
                //强制退出
                CommonUtils.clearToken();
                Utils.goLogin(ActivityUtils.getTopActivity());
                //结束当前activity外所有activity
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            }
        } else {
            onFailure(new Exception(baseResponse.getMsg()), baseResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before onFailure runs, so the subclass handler runs with the
        // loading state already closed.
        finishLoading();
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
        finishLoading();
    }

    public abstract void onSuccess(Response<T> baseResponse);

    /**
     * 请求出错，或服务器返回的响应码不为0
     * @param e       Throwable
     * @param message 错误信息
     */
    public abstract void onFailure(Throwable e, String message);

    private void finishLoading() {
        if (dialog != null) dialog.dismiss();
    }
}
