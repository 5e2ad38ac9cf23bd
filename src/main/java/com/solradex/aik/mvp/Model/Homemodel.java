/*
 * Fetches the home page data. The given string goes unchanged to service.getHomeData, and the
 * answer comes back through RxUtils.handleResult as an Optional HomeBean.
 */
package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Homemodel extends BaseModel {

    @Inject
    public Homemodel() {
    }

    /**
     * 首页: data is sent as response_product_content.
     */
    public Observable<RxUtils.Optional<HomeBean>> getHomeData(String data) {
        return service.getHomeData(data).compose(RxUtils.handleResult());
    }
}
