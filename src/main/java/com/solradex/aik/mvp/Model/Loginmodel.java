/*
 * Builds the login and account requests. Each method puts its arguments into a map under the
 * server's field names, turns the map into a JSON body with jsonBody, and passes the service's
 * answer through RxUtils.handleResult. These field names sometimes differ from the parameter
 * names.
 */
package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;
import com.solradex.aik.bean.FixPasswordBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 登录: password and SMS login, SMS codes, logout and password change.
 */
public class Loginmodel extends BaseModel {

    @Inject
    public Loginmodel() {
    }

    public Observable<RxUtils.Optional<LoginBean>> loginForPassword(String phone, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        return service.loginForPassword(jsonBody(map)).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<LoginBean>> loginForCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return service.loginForCode(jsonBody(map)).compose(RxUtils.handleResult());
    }

    /**
     * type 1 = 登录, 2 = 找回密码.
     */
    public Observable<RxUtils.Optional<String>> getSmsCode(String phone, int type) {
        // Both purposes use the same getLoginCode endpoint; only the type value tells them apart.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        return service.getLoginCode(jsonBody(map)).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<String>> loginOut() {
        // Logout still sends a body, built from an empty map, so the request carries no fields.
        return service.loginOut(jsonBody(new HashMap<>())).compose(RxUtils.handleResult());
    }

    public Observable<RxUtils.Optional<FixPasswordBean>> fixPassword(String phone, String password, String smsCode) {
        // Resetting the password needs the SMS code, which is sent under "code" as in
        // loginForCode. The new password goes under "password".
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", smsCode);
        return service.fixPassword(jsonBody(map)).compose(RxUtils.handleResult());
    }
}
