/*
 * Screen with one code field. The button trims the input, rejects an empty result with a toast,
 * and otherwise sends the code to the presenter. A successful answer arrives in exchangeCode,
 * which shows a toast, posts a REFRESH_COURSE event on RxBus and closes the screen. The presenter
 * is injected and attached in initView and detached in onDestroy.
 */
package com.solradex.aik.ui.activitys;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.ExchangeCourseBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.mvp.Presenter.ExchangeCodePrensenter;
import com.solradex.aik.mvp.View.ExchageCodeContract;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.RxBus;

import javax.inject.Inject;

/**
 * Redeems an exchange code for a course. On success the lesson lists are told to reload.
 */
public class ExchangeCourseActivity extends BaseActivity implements ExchageCodeContract.View {

    @Inject
    ExchangeCodePrensenter prensenter;
    private ImageView leftBtn;
    private TextView tvToolbarTitle;
    private EditText etCode;
    private TextView btnExchange;

    @Override
    protected void initView() {
        // Injection has to come before attachView, or prensenter is still null.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        etCode = findViewById(R.id.et_code);
        btnExchange = findViewById(R.id.btn_exchange);

        leftBtn.setOnClickListener(view -> finish());
        btnExchange.setOnClickListener(view -> {
            // Trimming makes input of only spaces count as empty: "  " is rejected, while " AB12 "
            // is sent as "AB12".
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入兑换码");
            } else {
                prensenter.exchangeCode(code);
            }
        });
    }

    @Override
    protected void initData() {
        // Only the title is set here; nothing is requested until the button is tapped.
        tvToolbarTitle.setText("兑换课程");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_exchange_course;
    }

    /**
     * Called only for a successful redemption; errors are toasted by the presenter's base handling.
     */
    @Override
    public void exchangeCode(ExchangeCourseBean bean) {
        ToastUtils.showShort("兑换成功");
        // Only rxType is set; the other fields stay null or 0.
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setRxType(Constants.REFRESH_COURSE);
        RxBus.getInstance().post(rxBusBean);
        finish();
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
