/*
 * Declares the single callback through which a view receives the list of class links.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ClassLinkListBean;

import java.util.List;

public interface ClassLinkContract {
    interface View extends BaseView {
        void getClassLinkList(List<ClassLinkListBean> mList);
    }
}
