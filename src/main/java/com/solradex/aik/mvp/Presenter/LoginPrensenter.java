/*
 * Runs the login-related requests through Loginmodel: password login, SMS-code login, asking for a
 * login code, and logging out. Each result goes to a LoginContract.View. All four methods share
 * one pattern: guard on the injected model and the container, subscribe, register the disposable
 * with mCompositeSubscription, and forward the unwrapped result. Errors reach only the inherited
 * handler, so the view gets no failure callback from any of these requests.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.mvp.Model.Loginmodel;
import com.solradex.aik.mvp.View.LoginContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LoginPrensenter extends BasePrensenter<LoginContract.View> {

    @Inject
    Loginmodel model;

    @Inject
    LoginPrensenter() {
    }

    public void loginForPassword(String phone, String password) {
        // With no model or container, the login attempt is dropped silently and loginSuccess is
        // never called.
        if (mCompositeSubscription == null || model == null)
            return;

        model.loginForPassword(phone, password).subscribe(new RxSubUtils<RxUtils.Optional<LoginBean>>() {

            @Override
            protected void _onNext(RxUtils.Optional<LoginBean> entity) {
                // Both login routes end in this same loginSuccess callback. The view cannot tell
                // from the callback whether the password or the code route was used.
                getView().loginSuccess(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // The view is not notified here; only the base handler receives the message and
                // code.
                super._onError(msg, code);
            }
        });

    }

    /**
     * The phone and the code received by SMS go to the model unchanged. The outcome arrives in the
     * same view callback that loginForPassword uses.
     */
    public void loginForCode(String phone, String code) {
        if (mCompositeSubscription == null || model == null)
            return;

        model.loginForCode(phone, code).subscribe(new RxSubUtils<RxUtils.Optional<LoginBean>>() {

            @Override
            protected void _onNext(RxUtils.Optional<LoginBean> entity) {
                getView().loginSuccess(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // In this handler, code is the int error code; it hides the method's String code
                // parameter.
                super._onError(msg, code);
            }
        });

    }

    /**
     * Passes phone and type straight to the model's getSmsCode. The presenter gives type no
     * meaning of its own, so its values are set by the model and the server.
     */
    public void getLoginCode( String phone, int type) {
        if (mCompositeSubscription == null || model == null)
            return;
        model.getSmsCode(phone, type).subscribe(new RxSubUtils<RxUtils.Optional<String>>() {

            @Override
            protected void _onNext(RxUtils.Optional<String> entity) {
                // The view receives the String that getIncludeNull takes out of the response
                // wrapper.
                getView().getLoginCode(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                super._onError(msg, code);
            }
        });
    }

    /**
     * Calls the model's loginOut and sends its String result to the view's logOut. The request is
     * dropped silently if the model or the container is missing.
     */
    public void logOut() {
        if (mCompositeSubscription == null|| model== null)
            return;

        model.loginOut().subscribe(new RxSubUtils<RxUtils.Optional<String>>() {

            @Override
            protected void _onNext(RxUtils.Optional<String> entity) {
                getView().logOut(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Like the other requests, this disposable is held by the shared container from
                // the base presenter.
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // If logout fails, the view gets no logOut callback; only the base handler runs.
                super._onError(msg, code);
            }
        });

    }


}
