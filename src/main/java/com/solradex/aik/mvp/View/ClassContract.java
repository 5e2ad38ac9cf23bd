/*
 * Declares the callbacks a class screen's view receives: the subject list and the class-hour list,
 * each delivered as a list of beans.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ProjectListBean;

import java.util.List;

public interface ClassContract {
    interface View extends BaseView {
        void getSubjectList(List<ProjectListBean>list);
        void getClassHourList(List<ClassHourListBean> list);
    }
}
