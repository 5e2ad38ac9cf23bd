/*
 * Sends a code to Classmodel's exchange call and gives the resulting ExchangeCourseBean to an
 * ExchageCodeContract.View. It uses the same injected model and shared subscription container as
 * the other presenters. Errors go only to the inherited handler, so the view is never called back
 * on failure from this class.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ExchangeCourseBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.View.ExchageCodeContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ExchangeCodePrensenter extends BasePrensenter<ExchageCodeContract.View>{

    @Inject
    Classmodel model;

    @Inject
    ExchangeCodePrensenter() {
    }


    public void exchangeCode(String code) {
        // Returns without calling the model or the view if injection has not happened or the
        // container is absent.
        if (mCompositeSubscription == null || model == null)
            return;

        model.exchangeCode(code).subscribe(new RxSubUtils<RxUtils.Optional<ExchangeCourseBean>>() {

            @Override
            protected void _onNext(RxUtils.Optional<ExchangeCourseBean> entity) {
                // Hands the unwrapped result from getIncludeNull to the view's exchangeCode
                // callback.
                getView().exchangeCode(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // Inside this handler, code is the int error code; it hides the outer String code
                // that was exchanged.
                super._onError(msg, code);
            }
        });
    }
}
