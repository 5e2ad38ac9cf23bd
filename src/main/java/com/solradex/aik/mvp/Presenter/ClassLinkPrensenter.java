/*
 * Asks Classmodel for the link list belonging to one id and hands the result to a
 * ClassLinkContract.View. The model is set by field injection after the constructor runs. The
 * request's disposable goes into the inherited mCompositeSubscription. getLinkList therefore does
 * nothing until both of these exist.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.View.ClassLinkContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ClassLinkPrensenter  extends BasePrensenter<ClassLinkContract.View>{

    @Inject
    Classmodel model;

    @Inject
    ClassLinkPrensenter() {
    }

    public void getLinkList(String id) {
        // Returns silently in either case, so the view gets no callback at all if the model was
        // never injected or the container is absent.
        if (mCompositeSubscription == null || model == null)
            return;

        model.getLinkList(id).subscribe(new RxSubUtils<RxUtils.Optional<List<ClassLinkListBean>>>() {

            @Override
            protected void _onNext(RxUtils.Optional<List<ClassLinkListBean>> entity) {
                // The view gets whatever getIncludeNull yields from the wrapper, so it receives
                // the unwrapped list rather than the Optional.
                getView().getClassLinkList(entity.getIncludeNull());
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Handing the disposable to the shared container lets the base presenter own this
                // request's lifetime.
                mCompositeSubscription.add(d);
            }

            @Override
            protected void _onError(String msg, int code) {
                // Only the inherited handler runs here; unlike ClassPrensenter, the view is not
                // told about the failure.
                super._onError(msg, code);
            }
        });
    }
}
