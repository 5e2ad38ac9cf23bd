/*
 * Requests SMS codes and password changes through the injected Loginmodel and returns each result
 * to the PasswordContract view. Both methods run only when the base class's subscription container
 * and the model are present. Each adds its Disposable to that container and passes the unwrapped
 * value to the view callback of the same name. Errors go only to the base error handler, and no
 * view method is called on failure.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.FixPasswordBean;
import com.solradex.aik.mvp.Model.Loginmodel;
import com.solradex.aik.mvp.View.PasswordContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PasswordPrensenter extends BasePrensenter<PasswordContract.View> {
    /**
     * Injected after construction, so a call made before injection is skipped by the null check.
     */
    @Inject
    Loginmodel model;

    @Inject
    PasswordPrensenter() {

    }


    /**
     * phone and type go unchanged to the model's getSmsCode, and the returned String reaches the
     * view's getLoginCode.
     */
    public void getLoginCode(String phone, int type) {

        if (mCompositeSubscription != null && model != null) {
            model.getSmsCode(phone, type)
                    .subscribe(new RxSubUtils<RxUtils.Optional<String>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<String> value) {
                                       getView().getLoginCode(value.getIncludeNull());
                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       // Stored in the shared container so that disposing the
                                       // container cancels this request if it is still running.
                                       mCompositeSubscription.add(d);
                                   }

                                   @Override
                                   protected void _onError(String message, int code) {
                                       super._onError(message, code);
                                   }

                               }
                    );

        }


    }


    /**
     * The three strings go to the model in the order given, and the FixPasswordBean result reaches
     * the view's fixPassword.
     */
    public void fixPassword(String phone,String password,String smsCode) {

        if (mCompositeSubscription != null && model != null) {
            model.fixPassword(phone,password,smsCode)
                    .subscribe(new RxSubUtils<RxUtils.Optional<FixPasswordBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<FixPasswordBean> value) {
                                       getView().fixPassword(value.getIncludeNull());

                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       mCompositeSubscription.add(d);
                                   }

                                   @Override
                                   protected void _onError(String message, int code) {
                                       super._onError(message, code);
                                   }

                               }
                    );

        }


    }

}
