/*
 * Requests the report list for one lesson id through the injected Classmodel and delivers it to
 * the ReportContract view. The request runs only when both the base class's subscription container
 * and the model are set. Its Disposable is added to that container. Errors reach only the base
 * error handler, so the view gets no callback on failure.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.View.ReportContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ReportPrensenter extends BasePrensenter<ReportContract.View> {


    @Inject
    Classmodel model;

    @Inject
    ReportPrensenter(){

    }


    /**
     * The result goes to the view's getLinkReport.
     */
    public void getLinkReport(String lessonId) {

        // With a null model or container the method returns at once and the view is never called.
        if (mCompositeSubscription != null && model != null) {
            model.getLinkReport(lessonId)
                    .subscribe(new RxSubUtils<RxUtils.Optional<List<ReportBean>>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<List<ReportBean>> value) {
                                       getView().getLinkReport( value.getIncludeNull());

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
