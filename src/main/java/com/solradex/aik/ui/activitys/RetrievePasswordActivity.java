/*
 * Screen where the user enters a phone number, can request an SMS code, and types that code to
 * move on. initView() first injects the presenter through the activity component and attaches this
 * view, and only then installs the click handlers that use it. The code button sends the phone
 * number and the value 2 to PasswordPrensenter.getLoginCode. The next button passes the typed code
 * and phone to RetrievePassword1Activity as the extras "pgone_code" and "phone". The
 * PasswordContract.View callbacks have empty bodies, so presenter results change nothing on this
 * screen.
 */
package com.solradex.aik.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.FixPasswordBean;
import com.solradex.aik.mvp.Presenter.PasswordPrensenter;
import com.solradex.aik.mvp.View.PasswordContract;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.RxClick;

import javax.inject.Inject;

/**
 * 重置密码验证码
 */
public class RetrievePasswordActivity extends BaseActivity implements PasswordContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.ll_smscde)
    LinearLayout llSmscde;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.btn_next)
    Button btnNext;
    @Inject
    PasswordPrensenter passwordPrensenter;
    private String smsCode;
    private String phone;

    public RetrievePasswordActivity() {
    }

    @Override
    protected void initView() {
        // Order matters: inject() fills passwordPrensenter, which attachView and the code-button
        // handler dereference; before it the field is null.
        getActivityComponent().inject(this);
        passwordPrensenter.attachView(this);
        RxClick.bindEvents(btnCode, o -> {
            // The phone number is kept in a field so the next-button handler can pass it on. Both
            // buttons read it from the phone box.
            phone = editPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请填写手机号码");
            } else {
                // The phone is read again from the box rather than from the field, and the 2 is
                // passed to the presenter as it is.
                passwordPrensenter.getLoginCode(editPhone.getText().toString().trim(),2);
            }
        });
        btnNext.setOnClickListener(view -> {
            String code =  editCode.getText().toString().trim();
            phone = editPhone.getText().toString().trim();
            // An empty code does nothing, with no toast and no navigation; a non-empty code moves
            // on even when the phone box is empty.
            if (TextUtils.isEmpty(code)){

            }else {
                Intent intent = new Intent(this,RetrievePassword1Activity.class);
                intent.putExtra("pgone_code",code);
                intent.putExtra("phone",phone);//手机号
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setImmersionBar() {

    }
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String message,int whereFrom) {

    }

    @Override
    public void getLoginCode(String code) {

    }

    @Override
    public void fixPassword(FixPasswordBean bean) {

    }
}
