/*
 * Declares the callback that passes a product detail bean to a view.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.ProductBean;

public interface ProductContract {
    interface View extends BaseView {
        void getCommodityDetail(ProductBean bean);
    }
}
