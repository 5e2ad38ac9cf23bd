/*
 * Requests home data from Homemodel using one string argument and passes the HomeBean to a
 * HomeContract.View. The model is field-injected, and the request's disposable joins the inherited
 * mCompositeSubscription. On error the view's onFail is called before the inherited handler, so
 * the screen sees both success and failure.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.mvp.Model.Homemodel;
import com.solradex.aik.mvp.View.HomeContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class HomePrensenter extends BasePrensenter<HomeContract.View> {

    @Inject
    Homemodel model;

    @Inject
    HomePrensenter() {
    }

    public void getHomeData(String data) {
        // Guard: if there is no model or no container, nothing is requested and the view hears
        // nothing.
        if (mCompositeSubscription == null || model == null)
            return;

        // The data string goes to the model unchanged; this presenter does not read or check it.
        model.getHomeData(data).subscribe(new RxSubUtils<RxUtils.Optional<HomeBean>>() {

            @Override
            protected void _onNext(RxUtils.Optional<HomeBean> entity) {
                getView().getHomeData(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // The view gets the message and code first, and the base handler runs afterwards.
                getView().onFail(msg,code);
                super._onError(msg, code);
            }
        });
    }
}
