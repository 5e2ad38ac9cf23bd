/*
 * Declares the view callbacks for a template screen: the template list, the report bean returned
 * when a link is created, and the word and voice data bean.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.WordVoiceBean;

import java.util.List;

public interface MoBanContract {
    interface View extends BaseView {
        void getMobanList(List<MobanListBean> mList);
        void creatLink(ReportBean bean);
        void getWordVoice(WordVoiceBean bean);
    }
}
