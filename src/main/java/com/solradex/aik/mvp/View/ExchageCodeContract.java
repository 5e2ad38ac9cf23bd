/*
 * Declares the callback a view gets with the course bean returned for an exchange code.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ExchangeCourseBean;

public interface ExchageCodeContract {
    interface View extends  BaseView {
        void exchangeCode(ExchangeCourseBean bean);
    }
}
