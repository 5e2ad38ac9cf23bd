/*
 * Sends user data through the injected UserInfomodel: it gets an upload URL, updates the profile
 * and submits feedback. Each method checks that the base class's subscription container and the
 * model exist, then subscribes to the model's stream. It adds the Disposable to that container and
 * passes the unwrapped value to the UserContract view method of the same name. Failures go only to
 * the base error handler, so the view hears nothing when a request fails.
 */
package com.solradex.aik.mvp.Presenter;

import com.solradex.aik.base.BasePrensenter;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.mvp.Model.UserInfomodel;
import com.solradex.aik.mvp.View.UserContract;
import com.solradex.aik.utils.rx.RxSubUtils;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class UploadPrensenter  extends BasePrensenter<UserContract.View> {

    /**
     * Assigned by field injection after construction; until then every method does nothing because
     * of its null check.
     */
    @Inject
    UserInfomodel model;

    @Inject
    UploadPrensenter(){

    }


    /**
     * path and type are passed through unchanged.
     */
    public void getUploadUrl(String path,int type) {

        // Skipped entirely when the container or the model is missing, so the view's getUploadUrl
        // is never called in that case.
        if (mCompositeSubscription != null && model != null) {
            model.getUploadUrl(path,type)
                    .subscribe(new RxSubUtils<RxUtils.Optional<UploadUrlBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<UploadUrlBean> value) {
                                       getView().getUploadUrl(value.getIncludeNull());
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


    /**
     * The arguments reach the model in the order given, and the result comes back as a LoginBean
     * through the view's uploadUserInfo.
     */
    public void uploadUserInfo(String username, String birthday,int sex, String avatarUrl) {

        if (mCompositeSubscription != null && model != null) {
            model.uploadUserInfo(username,birthday,sex,avatarUrl)
                    .subscribe(new RxSubUtils<RxUtils.Optional<LoginBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<LoginBean> value) {
                                       getView().uploadUserInfo(value.getIncludeNull());
                                   }

                                   @Override
                                   protected void _onSubscribe(Disposable d) {
                                       // Registering the Disposable in the shared container means
                                       // disposing that container also cancels this request.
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
     * content, contact and imgUrl are forwarded unchanged, and the FeedBackBean result goes to the
     * view's setUserFeedBack.
     */
    public void setUserFeedBack(String content, String contact, String imgUrl) {

        if (mCompositeSubscription != null && model != null) {
            model.setUserFeedBack(content,contact,imgUrl)
                    .subscribe(new RxSubUtils<RxUtils.Optional<FeedBackBean>>() {
                                   @Override
                                   protected void _onNext(RxUtils.Optional<FeedBackBean> value) {
                                       getView().setUserFeedBack(value.getIncludeNull());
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
