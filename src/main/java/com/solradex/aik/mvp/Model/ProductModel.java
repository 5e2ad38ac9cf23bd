/*
 * Requests one product's details. The id is passed unchanged to service.getCommodityDetail, and
 * the answer comes back through RxUtils.handleResult as an Optional ProductBean.
 */
package com.solradex.aik.mvp.Model;

import com.solradex.aik.base.BaseModel;
import com.solradex.aik.bean.ProductBean;
import com.solradex.aik.utils.rx.RxUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProductModel extends BaseModel {

    @Inject
    public ProductModel() {
    }

    /**
     * 商品详情 of the product with this _id.
     */
    public Observable<RxUtils.Optional<ProductBean>> getCommodityDetail(String id) {
        return service.getCommodityDetail(id).compose(RxUtils.handleResult());
    }
}
