/*
 * Shows a fixed layout with a toolbar whose back button finishes the activity and whose title is a
 * constant string. BaseActivity supplies the layout id through getContentViewLayout.
 */
package com.solradex.aik.ui.activitys;

import android.widget.ImageView;
import android.widget.TextView;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;

/**
 * Static page that explains how a class goes.
 */
public class HowHaveAClassActivity extends BaseActivity {

    private ImageView leftBtn;
    private TextView tvToolbarTitle;

    @Override
    protected void initView() {
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        // Finishing pops this screen, so back returns to whichever activity opened it.
        leftBtn.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Depends on initView having assigned tvToolbarTitle first; in the other order this throws
        // NullPointerException.
        tvToolbarTitle.setText("如何上课");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_how_have_a_class;
    }

}
