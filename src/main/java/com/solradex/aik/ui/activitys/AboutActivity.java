/*
 * Shows the about screen: the toolbar title, the app version name, and one line of three clickable
 * agreement links. initData builds a SpannableString per agreement, attaches a ShuoMClickableSpan
 * carrying a type code from 1 to 3, and appends the three strings to tv_agreement. Tapping one
 * opens AgentActivity with that agreement's url and title extras. The back button calls
 * onBackPressed.
 */
package com.solradex.aik.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.utils.SystemUtils;

public class AboutActivity  extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvToolbarTitle.setText("关于");
        leftBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        SpannableString spannableString1 = new SpannableString("《隐私协议》");
        SpannableString spannableString2 = new SpannableString("《用户协议》");
        SpannableString spannableString3 = new SpannableString("《儿童隐私协议》");
        AboutActivity.ShuoMClickableSpan shuoMClickableSpan1 = new AboutActivity.ShuoMClickableSpan("《隐私协议》", this, 1);
        AboutActivity.ShuoMClickableSpan shuoMClickableSpan2 = new AboutActivity.ShuoMClickableSpan("《用户协议》", this, 2);
        AboutActivity.ShuoMClickableSpan shuoMClickableSpan3 = new AboutActivity.ShuoMClickableSpan("《儿童隐私协议》", this, 3);
        // Span ends are the character counts of the titles: 6 for the two six-character titles
        // including the book-title brackets, and 8 for the longer one. Changing a title's text
        // means changing its end index, or the span will cover too little or throw.
        spannableString1.setSpan(shuoMClickableSpan1, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(shuoMClickableSpan2, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(shuoMClickableSpan3, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Clearing first means the three appends start from empty text instead of adding to
        // whatever text the layout gave the view.
        tv_agreement.setText("");
        tv_agreement.append(spannableString1);
        tv_agreement.append(spannableString2);
        tv_agreement.append(spannableString3);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // the links would not respond.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The version shown is the app's version name, read at runtime through SystemUtils.
        tv_version.setText(SystemUtils.getAppVersionName(this));
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar .statusBarDarkFont(true) .fitsSystemWindows(true) .statusBarColor(R.color.white) .navigationBarColor(R.color.white).init();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_about;
    }
    /**
     * A span that draws its text blue and, on tap, opens AgentActivity. The type field picks the
     * agreement: 1 is privacy, 2 is user, and 3 is children's privacy.
     */
    class ShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;
        int type;

        public ShuoMClickableSpan(String s, Context context1, int t) {
            string = s;
            context = context1;
            type = t;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only the color is set and the super method is not called, so ClickableSpan's default
            // underline and link color are not applied.
            ds.setColor(Color.BLUE);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A type other than 1, 2 or 3 still starts AgentActivity, but with no url or title
            // extras, so that screen falls back to its default title.
            Intent intent = new Intent(context, AgentActivity.class);
            if (type == 1) {
                intent.putExtra("url","https://docs.example/agreement/privacy.html");
                intent.putExtra("title", "隐私协议");
            } else if (type == 2) {
                intent.putExtra("url","https://docs.example/agreement/user.html");
                intent.putExtra("title", "用户协议");
            }else if (type == 3) {
                intent.putExtra("url","https://docs.example/agreement/child.html");
                intent.putExtra("title", "儿童隐私协议");
            }
            context.startActivity(intent);
        }
    }
}
