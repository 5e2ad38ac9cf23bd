/*
 * Declares the callback through which a view receives a list of link report beans.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ReportBean;

import java.util.List;

public interface ReportContract {
    interface View extends  BaseView {
        void getLinkReport(List<ReportBean>list);
    }
}
