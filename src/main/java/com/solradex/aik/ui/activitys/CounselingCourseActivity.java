/*
 * Screen that asks the presenter for the consultant's details in initData and fills the text and
 * the QR image when the answer arrives in getConsultantCode. initView injects and attaches the
 * presenter and finds the views, so it has to run before initData. The other UserContract.View
 * callbacks are empty; this screen never starts an upload, profile or feedback request itself.
 */
package com.solradex.aik.ui.activitys;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.mvp.Presenter.ConsultantPrensenter;
import com.solradex.aik.mvp.View.UserContract;
import com.solradex.aik.utils.GlideUtils;

import javax.inject.Inject;

/**
 * Shows the course consultant: name, WeChat id, phone and WeChat QR code.
 */
public class CounselingCourseActivity extends BaseActivity implements UserContract.View {

    @Inject
    ConsultantPrensenter prensenter;
    private ImageView leftBtn;
    private TextView tvToolbarTitle;
    private ImageView ivQrcode;
    private TextView tvConsultant;

    @Override
    protected void initView() {
        // Injection has to come before attachView, or prensenter is still null.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvConsultant = findViewById(R.id.tv_consultant);

        leftBtn.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        tvToolbarTitle.setText("课程咨询");
        // Returns nothing; the details arrive through getConsultantCode.
        prensenter.getConsultantCode();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_counseling_course;
    }

    @Override
    public void getConsultantCode(ConsultantBean bean) {
        // A null answer leaves the text and image as the layout set them.
        if (bean != null) {
            // For example, name A, wechat B and phone C give three lines: 顾问：A, 微信：B and 电话：C. A
            // null field prints as "null".
            tvConsultant.setText("顾问：" + bean.getName()
                    + "\n微信：" + bean.getWechat()
                    + "\n电话：" + bean.getPhone());
            GlideUtils.loadImageView(this, bean.getQrcode(), ivQrcode);
        }
    }

    @Override
    public void uploadUserInfo(LoginBean body) {

    }

    @Override
    public void getUploadUrl(UploadUrlBean body) {

    }

    @Override
    public void setUserFeedBack(FeedBackBean bean) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String msg, int type) {

    }

    @Override
    protected void onDestroy() {
        // Null if the activity is destroyed before initView injected it.
        if (prensenter != null) {
            prensenter.detachView();
        }
        super.onDestroy();
    }
}
