/*
 * Declares view callbacks for a login code string, the login result bean, and a logout result
 * string.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseView {
        void getLoginCode(String code);
        void loginSuccess(LoginBean body);

        void logOut(String result);
    }
}
