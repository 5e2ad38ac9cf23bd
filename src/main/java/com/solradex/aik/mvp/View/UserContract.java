/*
 * Declares user-related view callbacks: the updated user info as a login bean, a consultant bean,
 * an upload URL bean and the feedback result bean, each named after the request it answers.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;

public interface UserContract {
    interface View extends BaseView {
        void uploadUserInfo(LoginBean body);

        void getConsultantCode(ConsultantBean body);

        void getUploadUrl(UploadUrlBean body);

        void setUserFeedBack(FeedBackBean bean);
    }
}
