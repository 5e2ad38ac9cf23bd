package com.solradex.aik.utils.rx;

import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.common.CustomeException;
import com.solradex.aik.common.ErrorCode;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for requests: errors become (msg, code); the base handling toasts the msg and sends
 * the user to login when the session has expired.
 */
public abstract class RxSubUtils<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("RxSubUtils", e);
        if (e instanceof CustomeException) {
            _onError(e.getMessage(), ((CustomeException) e).getCode());
        } else if (e instanceof HttpException) {
            _onError(e.getMessage(), ErrorCode.NET_WORK_FAILE);
        } else {
            _onError("网络请求失败", ErrorCode.NET_WORK);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(T t);

    protected void _onSubscribe(Disposable d) {
    }

    protected void _onError(String msg, int code) {
        ToastUtils.showShort(msg);
        if (code == ErrorCode.LOGIN_DATE) {
            // 登录失效, MainActivity clears the user and opens the login page
            RxBusBean bean = new RxBusBean();
            bean.setRxType(Constants.GO_LOGIN);
            RxBus.getInstance().post(bean);
        }
    }
}
