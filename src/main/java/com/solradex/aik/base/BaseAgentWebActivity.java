package com.solradex.aik.base;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.AgentWeb;

/**
 * Base for web screens. Subclasses call buildAgentWeb themselves once getUrl can answer; the base
 * never builds it on its own.
 */
public abstract class BaseAgentWebActivity extends BaseActivity {

    protected AgentWeb mAgentWeb;

    protected void buildAgentWeb() {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getIndicatorColor(), getIndicatorHeight())
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    /**
     * May be null; the page can then be loaded later through the web view.
     */
    @Nullable
    protected String getUrl() {
        return null;
    }

    protected int getIndicatorColor() {
        return Color.parseColor("#4A90E2");
    }

    protected int getIndicatorHeight() {
        return 3;
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
