/*
 * Loads the subject list and, for a chosen subject, its class-hour list from Classmodel, and
 * passes each result to ClassContract.View. Both methods follow the same path: a guard on the
 * injected model and the subscription container, then a subscription whose disposable joins
 * mCompositeSubscription, then forwarding of either data or failure. On error the view's onFail
 * runs before the inherited handler, so the screen hears about every failed request.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.View.ClassContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ClassPrensenter extends BasePrensenter<ClassContract.View>{

    @Inject
    Classmodel model;

    @Inject
    ClassPrensenter() {
    }

    public void getSubjectList() {
        // No request is made, and nothing reaches the view, while the model or the container is
        // missing.
        if (mCompositeSubscription == null || model == null)
            return;

        model.getProjectList().subscribe(new RxSubUtils<RxUtils.Optional<List<ProjectListBean>>>() {

            @Override
            protected void _onNext(RxUtils.Optional<List<ProjectListBean>> entity) {
                // Gives the view the list unwrapped from the Optional by getIncludeNull.
                getView().getSubjectList(entity.getIncludeNull());
            }


            @Override
            protected void _onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // The view is told first, with the same message and code, and then the base
                // handling runs.
                getView().onFail(msg,code);
                super._onError(msg, code);
            }
        });
    }

    /**
     * The subject string goes to the model unchanged. The presenter keeps no record of which
     * subject was requested, so the view receives only the resulting list.
     */
    public void getClassHourList(String subject) {
        if (mCompositeSubscription == null || model == null)
            return;

        model.getClassHourList(subject).subscribe(new RxSubUtils<RxUtils.Optional<List<ClassHourListBean>>>() {

            @Override
            protected void _onNext(RxUtils.Optional<List<ClassHourListBean>> entity) {
                getView().getClassHourList(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Same ownership as in getSubjectList: the shared container holds this disposable
                // too.
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                getView().onFail(msg,code);
                super._onError(msg, code);
            }
        });
    }
}
