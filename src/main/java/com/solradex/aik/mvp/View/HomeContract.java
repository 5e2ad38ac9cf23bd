/*
 * Declares the one callback that hands a view the home screen data bean.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.HomeBean;

public interface HomeContract {
    interface View extends BaseView {
        void getHomeData(HomeBean bean);
    }
}
