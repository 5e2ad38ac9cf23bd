/*
 * Declares callbacks for receiving a login code string and the result bean of a password change.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.FixPasswordBean;

public interface PasswordContract {
    interface View extends BaseView {
        void getLoginCode(String code);
        void fixPassword(FixPasswordBean bean);
    }
}
