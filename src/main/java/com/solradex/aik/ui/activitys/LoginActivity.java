/*
 * Phone-number login screen with two modes, SMS code and password. initView injects and attaches
 * the presenter, builds the tappable agreement text and binds click handlers that check the input
 * fields and call the presenter. The presenter reports back through the LoginContract.View
 * methods, of which loginSuccess stores the user and opens MainActivity. loginType is shared by
 * the handlers and picks which field is shown and read, while RxTimer runs the resend countdown on
 * btn_code. onDestroy detaches the presenter and stops the countdown.
 */
package com.solradex.aik.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.mvp.Presenter.LoginPrensenter;
import com.solradex.aik.mvp.View.LoginContract;
import com.solradex.aik.utils.GsonUtil;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.RxClick;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 *
 * @describe  登录页
 */

public class LoginActivity extends BaseActivity implements LoginContract.View{


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.rl_sms)
    RelativeLayout rl_sms;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_password)
    TextView btn_password;
    @BindView(R.id.privacy)
    TextView privacy;
    /**
     * Filled by the component injection in initView and null until then, so nothing may use it
     * earlier.
     */
    @Inject
    LoginPrensenter prensenter;
    /**
     * 1 means SMS-code login, with the code row shown; 2 means password login, with the password
     * field shown. The btn_password handler flips between them.
     */
    int loginType = 1;
    private Disposable mdDisposable,mdDisposable1;

    @Override
    protected void initView() {
        // Injection must come first, because attachView on the next line dereferences prensenter.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        SpannableString ss = new SpannableString("《隐私协议》");
        SpannableString ss1 = new SpannableString("《用户协议》");
        // The int picks the page the span opens: 1 for the privacy agreement, any other value for
        // the user agreement.
        ShuoMClickableSpan shuoM = new ShuoMClickableSpan("《隐私协议》",LoginActivity.this,1);
        ShuoMClickableSpan shuoU = new ShuoMClickableSpan("《用户协议》",LoginActivity.this,2);
        // The span runs from 0 to the full length, so the whole bracketed title, brackets
        // included, is clickable.
        ss.setSpan(shuoM,0,ss.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss1.setSpan(shuoU,0,ss1.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        privacy.setText("注册登录即代表阅读并同意");
        privacy.append(ss);
        privacy.append("和");
        privacy.append(ss1);
        // Without LinkMovementMethod the TextView does not route taps to its ClickableSpans, so
        // the titles would render but not respond.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        RxClick.bindEvents(btn_code,o-> {
            if (TextUtils.isEmpty(edit_phone.getText().toString().trim())){
                ToastUtils.showShort("请填写手机号码");
            }
            if (loginType == 1){
                if (TextUtils.isEmpty(edit_code.getText().toString().trim())){
                    ToastUtils.showShort("请填写验证码");
                }
            }else {
                if (TextUtils.isEmpty(edit_password.getText().toString().trim())){
                    ToastUtils.showShort("请填写密码");
                }
            }
        });
        // Each tap swaps the label to name the other mode, hides one input, shows the other and
        // flips loginType. For example, from 1 the code row goes GONE, the password field appears
        // and loginType becomes 2.
        RxClick.bindEvents(btn_password,o->{

            if (loginType == 1){
                btn_password.setText("验证码登录");
                rl_sms.setVisibility(View.GONE);
                edit_password.setVisibility(View.VISIBLE);
                loginType = 2;
            }else {
                btn_password.setText("密码登录");
                rl_sms.setVisibility(View.VISIBLE);
                edit_password.setVisibility(View.GONE);
                loginType = 1;
            }
        });
        RxClick.bindEvents(btn_code,o->{
            String phone = edit_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)){
                ToastUtils.showShort("请填写手机号码");
            }else {
                // The countdown starts before the request is sent and does not depend on its
                // outcome.
                RxTimer();
                prensenter.getLoginCode(phone,1);
            }
        });
        // The phone is checked first, and only then is the field for the current loginType read.
        // Values are trimmed, so input of only spaces counts as empty and ends in a toast without
        // any presenter call.
        RxClick.bindEvents(btn_login,o->{
            String phone = edit_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)){
                ToastUtils.showShort("请填写手机号码");
            }else {
                if (loginType == 1){
                    String code = edit_code.getText().toString().trim();
                    if (TextUtils.isEmpty(code)){
                        ToastUtils.showShort("请填写验证码");
                    }else {
                        LogUtils.d("11");
                        prensenter.loginForCode(phone,code);
                    }

                }else {
                    String password = edit_password.getText().toString().trim();
                    if (TextUtils.isEmpty(password)){
                        ToastUtils.showShort("请填写密码");
                    }else {
                        prensenter.loginForPassword(phone,password);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void setImmersionBar() {
        // Sets dark status-bar text for the light page, keeps content clear of the system bars and
        // uses a white navigation bar.
        mImmersionBar.statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    //隐私协议和用户协议点击事件
    static class ShuoMClickableSpan extends ClickableSpan{
        String string;
        /**
         * Holds the Activity passed in, which starts AgentActivity on click.
         */
        Context context;
        int type;
        public ShuoMClickableSpan(String shuoM,Context mContext,int type) {
            super();
            this.string = shuoM;
            this.context = mContext;
            this.type = type;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the default link styling (link color plus underline) becomes
            // plain blue text with no underline.
            ds.setColor(Color.BLUE); // 设置文件颜色
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Both branches open AgentActivity with a "url" and a "title" extra, and only the page
            // address and title differ by type.
            if (type == 1){
                Intent intent = new Intent(context, AgentActivity.class);
                intent.putExtra("url","https://cdn.app.example/agreement/privacy.html");
                intent.putExtra("title", "隐私协议");
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, AgentActivity.class);
                intent.putExtra("url","https://cdn.app.example/agreement/user.html");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        }
    }
    //获取验证码
    @Override
    public void getLoginCode(String tag) {

    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // A null bean leaves the user on this screen with nothing stored.
        if (bean != null) {
            // The user is saved as JSON under "userBean", and "login_status" is set to true,
            // before navigating.
            SpUtils.putValue("userBean", GsonUtil.getInstance().toJson(bean));
            SpUtils.putValue("login_status",true);
            navigate(MainActivity.class);
            // finish removes the login screen, so Back from MainActivity does not return to it.
            finish();
        }
    }

    @Override
    public void logOut(String tag) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String tag, int code) {

    }

    //倒计时
    private void RxTimer() {
        // Disabling btn_code keeps taps from starting a second request and countdown until
        // completion re-enables it.
        btn_code.setEnabled(false);
        // This emits 61 ticks, values 0 to 60, one per second starting immediately. The first tick
        // shows 60 - 0 = 60. After the tick at 60 s, completion re-enables the button and resets
        // its text.
        mdDisposable1 = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()) //在主线程处理任务
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // For example, the tick with value 15 shows 重新获取(45). This runs on the
                        // main thread because of observeOn. intervalRange itself ticks on RxJava's
                        // computation scheduler, and views may only be changed on the main thread.
                        btn_code.setText("重新获取("+ (60 - aLong) + ")" );
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btn_code.setEnabled(true);
                        btn_code.setText("重新获取验证码");
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has run the injection.
        if (prensenter != null) {
            prensenter.detachView();
        }
        // The countdown would otherwise tick on into the unbound btn_code.
        if (mdDisposable1 != null) {
            mdDisposable1.dispose();
        }
        super.onDestroy();
    }

}
