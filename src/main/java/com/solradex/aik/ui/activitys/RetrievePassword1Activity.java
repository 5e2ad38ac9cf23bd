/*
 * Collects a new password twice and submits it together with the phone and code passed in by the
 * previous screen. The click handler checks the two trimmed fields, and fixPassword on
 * PasswordPrensenter runs only when they pass. The presenter replies through
 * fixPassword(FixPasswordBean), which shows a success toast.
 */
package com.solradex.aik.ui.activitys;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.FixPasswordBean;
import com.solradex.aik.mvp.Presenter.PasswordPrensenter;
import com.solradex.aik.mvp.View.PasswordContract;
import com.solradex.aik.utils.ToastUtils;

import javax.inject.Inject;

public class RetrievePassword1Activity extends BaseActivity implements PasswordContract.View {

    @BindView(R.id.edit_password)
    EditText edPassword;
    @BindView(R.id.edit_password1)
    EditText edPassword1;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    PasswordPrensenter passwordPrensenter;

    private String smsCode;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_password1;
    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        passwordPrensenter.attachView(this);
        // Both extras are read once here and captured by the click lambda, so they stay fixed for
        // the life of the screen.
        String pgone_code = getIntent().getStringExtra("pgone_code");

        String phone = getIntent().getStringExtra("phone");
        btnNext.setOnClickListener(v -> {
            String ed1 = edPassword.getText().toString().trim();
            String ed2 = edPassword1.getText().toString().trim();
            // This rejects an empty first field, two fields that differ, and any password of six
            // characters or fewer. Trimming happens first, so surrounding spaces are not counted.
            // Example: "abc1234" in both fields has 7 characters and passes.
            if (TextUtils.isEmpty(ed1) || !ed1.equals(ed2)|| ed1.length()<=6) {
                ToastUtils.showShort("2次密码不一致");
            } else {
                // The trimmed first field is sent, so leading or trailing spaces the user typed
                // are not part of the new password.
                passwordPrensenter.fixPassword(phone, ed1, pgone_code);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onFail(String message, int code) {
    }

    @Override
    public void getLoginCode(String code) {
    }

    @Override
    public void fixPassword(FixPasswordBean bean) {
        ToastUtils.showShort("修改成功,请重新登录");

    }
}
