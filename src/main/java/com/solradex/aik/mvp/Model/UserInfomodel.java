/*
 * Builds the user requests. Each method except getConsultantCode packs its arguments into a map,
 * sends it as a JSON body via jsonBody, and returns the service's answer through
 * RxUtils.handleResult. The map keys are the server's names, and some of them differ from the
 * parameter names.
 */
package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用户: upload grant, profile, feedback and consultant.
 */
public class UserInfomodel extends BaseModel {

    @Inject
    public UserInfomodel() {
    }

    /**
     * type 1 = 头像.
     */
    public Observable<RxUtils.Optional<UploadUrlBean>> getUploadUrl(String path, int type) {
        Map<String, Object> map = new HashMap<>();
        // path is the file name the upload should get. FeedBackActivity builds it from whole
        // seconds plus ".jpg".
        map.put("path", path);
        map.put("type", type);
        return service.getUploadUrl(jsonBody(map)).compose(RxUtils.handleResult());
    }

    /**
     * sex: 1 = 男, 2 = 女.
     */
    public Observable<RxUtils.Optional<LoginBean>> uploadUserInfo(String name, String birthday, int sex, String avatar) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("birthday", birthday);
        // The sex argument is sent under the key "gender", not "sex".
        map.put("gender", sex);
        map.put("avatar", avatar);
        return service.uploadUserInfo(jsonBody(map)).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<FeedBackBean>> setUserFeedBack(String content, String contact, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        // imgUrl goes under "image" and may be an empty string when the feedback has no uploaded
        // photo.
        map.put("image", imgUrl);
        return service.setUserFeedBack(jsonBody(map)).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<ConsultantBean>> getConsultantCode() {
        // Takes no arguments, so no body is built.
        return service.getConsultantCode().compose(RxUtils.handleResult());
    }
}
