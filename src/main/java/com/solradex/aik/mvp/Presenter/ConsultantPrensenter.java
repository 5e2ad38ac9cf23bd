/*
 * Fetches the consultant code from UserInfomodel and passes it to a UserContract.View. The model
 * is field-injected after construction. The single request registers its disposable with the
 * inherited mCompositeSubscription. Failures go only to the inherited error handler, so the view
 * receives data but never an error callback from here.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.mvp.Model.UserInfomodel;
import com.solradex.aik.mvp.View.UserContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ConsultantPrensenter extends BasePrensenter<UserContract.View>{

    @Inject
    UserInfomodel model;

    @Inject
    ConsultantPrensenter() {
    }


    public void getConsultantCode() {
        // A silent return: without a model or a container, no request is sent and the view is
        // never called.
        if (mCompositeSubscription == null || model == null)
            return;

        model.getConsultantCode().subscribe(new RxSubUtils<RxUtils.Optional<ConsultantBean>>() {
            @Override
            protected void _onNext(RxUtils.Optional<ConsultantBean> entity) {
                // The view gets the value that getIncludeNull takes out of the Optional, not the
                // wrapper itself.
                getView().getConsultantCode(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // Nothing here reaches the view on failure; only the base handler sees the message
                // and code.
                super._onError(msg, code);
            }
        });
    }
}
