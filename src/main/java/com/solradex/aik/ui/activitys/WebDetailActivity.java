/*
 * Shows a web page in AgentWeb inside the container layout, with a back button and a fixed title.
 * initView finds the views. initData then reads the "url" extra into the field that getUrl
 * returns, and only after that calls buildAgentWeb, which loads getUrl().
 */
package com.solradex.aik.ui.activitys;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solradex.aik.Interface.AndroidInterface;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseAgentWebActivity;

/**
 * Web page opened from a home banner: loads the "url" extra.
 */
public class WebDetailActivity extends BaseAgentWebActivity {

    private LinearLayout container;
    private ImageView leftBtn;
    private TextView tvToolbarTitle;
    private String url;

    @Override
    protected void initView() {
        container = findViewById(R.id.container);
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        leftBtn.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Must be read before buildAgentWeb, since getUrl returns this field; a missing extra
        // leaves it null.
        url = getIntent().getStringExtra("url");
        tvToolbarTitle.setText("详情");
        // mAgentWeb stays null until this call, so the JavaScript interface can only be added
        // after it.
        buildAgentWeb();
        // Lets the page's JavaScript call the app as "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_commondity;
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // Set in initView, which runs before buildAgentWeb asks for it.
        return container;
    }

    @Nullable
    @Override
    protected String getUrl() {
        return url;
    }
}
