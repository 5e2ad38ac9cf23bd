/*
 * Loads a product's details through the injected ProductModel and hands the ProductBean to the
 * view's getCommodityDetail. The call is skipped when the base class's subscription container or
 * the model is null. The subscription is stored in that container, and failures go only to the
 * base error handler.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ProductBean;
import com.solradex.aik.mvp.Model.ProductModel;
import com.solradex.aik.mvp.View.ProductContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ProductPrensenter  extends BasePrensenter<ProductContract.View> {


    @Inject
    ProductModel model;

    @Inject
    ProductPrensenter(){

    }


    public void getCommodityDetail(String id) {

        if (mCompositeSubscription != null && model != null) {
            model.getCommodityDetail(id)
                    .subscribe(new RxSubUtils<RxUtils.Optional<ProductBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<ProductBean> value) {
                                       getView().getCommodityDetail(value.getIncludeNull());
                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       // Stored in the shared container so that disposing the
                                       // container cancels a request that is still running.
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
