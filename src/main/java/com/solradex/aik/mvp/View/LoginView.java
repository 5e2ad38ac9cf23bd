/*
 * A standalone view interface with three callbacks: login code, login bean and logout result.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.LoginBean;

public interface LoginView extends BaseView
{
    void getLoginCode(String code);
    void getLogin(LoginBean loginBean);
    void logOut(String result);
}
