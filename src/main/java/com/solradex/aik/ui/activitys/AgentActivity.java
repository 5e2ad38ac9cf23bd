/*
 * Displays a web page inside an AgentWeb view, taking the toolbar title and url from the launching
 * intent's extras. initView injects the product presenter and attaches this view to it. initData
 * reads the extras, sets the title, falling back to a default when the title is absent or empty,
 * and then calls buildAgentWeb. When the presenter delivers a product with a non-empty link, that
 * link is loaded into the same web view.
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
import com.solradex.aik.bean.ProductBean;
import com.solradex.aik.mvp.Presenter.ProductPrensenter;
import com.solradex.aik.mvp.View.ProductContract;

import javax.inject.Inject;

public class AgentActivity extends BaseAgentWebActivity implements ProductContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    LinearLayout container;
    private String url;
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarText;
    @BindView(R.id.left_btn)
    ImageView  left_btn;
    /**
     * Set by AgentActivity_MembersInjector during the inject call in initView, so it is null
     * before that call.
     */
    @Inject
    ProductPrensenter prensenter;

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);

    }

    @Override
    protected void initData() {
        // Stored in a field so that getUrl can return it later.
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // This first listener is replaced below once buildAgentWeb has run, after which the back
        // button steps back through the page history.
        left_btn.setOnClickListener(view -> {
            finish();
        });
        if (title != null && !title.isEmpty()) {
            toolbarText.setText(title);
        } else {
            toolbarText.setText("隐私");
        }

        buildAgentWeb();
        // Goes back in the page when it can, else leaves the screen.
        left_btn.setOnClickListener(view -> {
            if (!mAgentWeb.back()) {
                finish();
            }
        });
    }

    @Override
    protected void setImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_commondity;
    }


    /**
     * Presenter errors and messages are ignored on this screen, so a failed request leaves the
     * page unchanged.
     */
    @Override
    public void onFail(String message, int code) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected int getIndicatorHeight() {
        return 3;
    }

    @Override
    protected int getIndicatorColor() {
        return Color.parseColor("#4A90E2");
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return container;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    public void getCommodityDetail(ProductBean bean) {
        // A null bean or an empty product link leaves the current page as it is.
        if(bean!=null&&!TextUtils.isEmpty(bean.getProduct_link())){
            mAgentWeb.getWebCreator().getWebView().loadUrl(bean.getProduct_link());
        }
    }
}
