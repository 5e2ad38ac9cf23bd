/*
 * Fetches template lists, word-voice data and link-creation results through the injected
 * Classmodel and hands each result to the MoBanContract view. Each public method takes the same
 * path: check the base class's subscription container and the model, subscribe to the model's
 * stream, add the Disposable to that container, then pass the unwrapped value to the view callback
 * of the same name. On failure the view gets showMessage or onFail before the base error handler
 * runs. If either check fails, the call does nothing.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.WordVoiceBean;
import com.solradex.aik.mvp.Model.Classmodel;
import com.solradex.aik.mvp.View.MoBanContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MobanPrensenter extends BasePrensenter<MoBanContract.View> {


    /**
     * Assigned by field injection after the constructor runs, so it is null until injection
     * finishes, which is why every method checks it.
     */
    @Inject
    Classmodel model;

    /**
     * The empty constructor lets the dependency graph create the presenter; the model is filled in
     * afterwards by field injection.
     */
    @Inject
    MobanPrensenter(){

    }


    public void getMobanList(String linkid) {

        // If the subscription container or the model is missing, no request is made and the view
        // gets no callback at all.
        if (mCompositeSubscription != null && model != null) {
            model.getMobanList(linkid)
                    .subscribe(new RxSubUtils<RxUtils.Optional<List<MobanListBean>>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<List<MobanListBean>> value) {
                                       getView().getMobanList(value.getIncludeNull());
                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       // Adding the Disposable to the shared container ties this
                                       // request to it, so disposing the container cancels the
                                       // request.
                                       mCompositeSubscription.add(d);
                                   }

                                   @Override
                                   protected void _onError(String message, int code) {
                                       getView().showMessage(message);
                                       super._onError(message, code);
                                   }

                               }
                    );

        }


    }

    /**
     * Unlike the other two methods, a failure goes to the view's onFail with both the message and
     * the code.
     */
    public void getWordVoice(String word) {

        if (mCompositeSubscription != null && model != null) {
            model.getWordVoice(word)
                    .subscribe(new RxSubUtils<RxUtils.Optional<WordVoiceBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<WordVoiceBean> value) {
                                       getView().getWordVoice(value.getIncludeNull());

                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       mCompositeSubscription.add(d);
                                   }

                                   @Override
                                   protected void _onError(String message, int code) {
                                       getView().onFail(message,code);
                                       super._onError(message, code);
                                   }

                               }
                    );

        }


    }




    /**
     * The four arguments reach the model in the order given, and the result comes back as a
     * ReportBean through the view's creatLink.
     */
    public void creatLink(String sectionId,int wordCount,int starCount,String voiceData) {

        if (mCompositeSubscription != null && model != null) {
            model.creatLink(sectionId,wordCount,starCount,voiceData)
                    .subscribe(new RxSubUtils<RxUtils.Optional<ReportBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<ReportBean> value) {
                                       getView().creatLink(value.getIncludeNull());

                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       mCompositeSubscription.add(d);
                                   }

                                   @Override
                                   protected void _onError(String message, int code) {
                                       getView().showMessage(message);
                                       super._onError(message, code);
                                   }

                               }
                    );

        }


    }

}
