/*
 * Shows a product's detail page in a web view. The product id from the intent goes to the
 * presenter, and its reply supplies the link that the web view loads. No start URL is given, so
 * the page stays blank until a non-empty link arrives. The web view is paused and resumed together
 * with the activity.
 */
package com.solradex.aik.ui.activitys;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseAgentWebActivity;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.bean.ProductBean;
import com.solradex.aik.mvp.Presenter.ProductPrensenter;
import com.solradex.aik.mvp.View.ProductContract;

import javax.inject.Inject;

public class ProductActivity extends BaseAgentWebActivity implements ProductContract.View {
    @Inject
    ProductPrensenter prensenter;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_btn)
    ImageView left_btn;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarText;
    String url = "";

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);

    }

    @Override
    protected void initData() {
        // Without the commondity_data extra no request is sent, and the page stays blank.
        HomeBean.ProductsBean bean = (HomeBean.ProductsBean) getIntent().getSerializableExtra("commondity_data");
        if(null!=bean){
            prensenter.getCommodityDetail(bean.get_id());
        }

        toolbarText.setText("课程详情");
        // getCommodityDetail uses mAgentWeb, so buildAgentWeb must have run before the presenter's
        // reply arrives.
        buildAgentWeb();

        left_btn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void setImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
    }
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_commondity;
    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#4A90E2");
    }

    @Override
    protected int getIndicatorHeight() {
        return 3;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return container;
    }

    @Nullable
    @Override
    protected String getUrl() {
        // No start URL; the page comes from getCommodityDetail instead.
        return null;
    }


    @Override
    public void onFail(String title, int type) {

    }

    @Override
    public void getCommodityDetail(ProductBean productBean) {
        // A null bean or an empty link leaves the current page unchanged.
        if(null!=productBean&&!TextUtils.isEmpty(productBean.getProduct_link())){
            mAgentWeb.getWebCreator().getWebView().loadUrl(productBean.getProduct_link());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause; onResume resumes it before
        // super.onResume.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }
}
