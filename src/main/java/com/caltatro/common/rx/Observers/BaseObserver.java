/*
 * Base RxJava observer for wrapped server responses. onNext routes each Response by its code to
 * the subclass's onSuccess or onFailure, or forces a logout on an authorization code. onError
 * turns transport errors into a message for onFailure.
 */
package com.caltatro.common.rx.Observers;

import com.blankj.utilcode.util.ActivityUtils;
import com.caltatro.common.ResultCode;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxExceptionUtil;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<Response<T>> {

    public BaseObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Response<T> baseResponse) {
        // onNext is final, so this routing holds for every subclass, and only the unwrapped data
        // reaches onSuccess.
        if (baseResponse.getCode() == ResultCode.CODE_SUCCESS) {
            onSuccess(baseResponse.getData());
        } else if (baseResponse.getCode() == 401 || baseResponse.getCode() == 403) {
            // On 401 or 403, the token is cleared and the login screen opened only if the user is
            // logged in; otherwise neither callback runs.
            if (Utils.isLogin(ActivityUtils.getTopActivity())) {
                //强制退出
                CommonUtils.clearToken();
                Utils.goLogin(ActivityUtils.getTopActivity());
                //结束当前activity外所有activity
                ActivityUtils.finishOtherActivities(LoginActivity.class);
            }
        } else if (baseResponse.getCode() == 701) {
            // Code 701 is delivered to onSuccess the same way as the success code.
            onSuccess(baseResponse.getData());
        } else {
            onFailure(new Exception(baseResponse.getMsg()), baseResponse.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求成功
     *
     * @param data 服务器返回的数据
     */
    public abstract void onSuccess(T data);

    /**
     * 请求出错，或服务器返回的响应码不为0
     *
     * @param e       Throwable
     * @param message 错误信息
     */
    public abstract void onFailure(Throwable e, String message);
}
