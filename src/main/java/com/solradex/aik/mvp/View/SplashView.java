/*
 * A view interface whose one callback delivers the splash bean.
 */
package com.solradex.aik.mvp.View;

import com.solradex.aik.base.BaseView;
import com.solradex.aik.bean.SplashBean;

public interface SplashView extends BaseView
{
    public void getSplash(SplashBean bean);
}
