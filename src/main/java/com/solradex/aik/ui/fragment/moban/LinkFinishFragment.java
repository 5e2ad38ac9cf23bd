/*
 * Shows a finish screen with a spinning image, a finish sound and the earned integral, and reports
 * the link to the presenter. initView does all the work. It injects and attaches the presenter,
 * reads the arguments set by newInstance and starts the animation and sound. It also wires both
 * buttons to post an RxBusBean on RxBus and close the activity, then calls creatLink. The
 * MoBanContract.View callbacks are empty, except getMobanList, which only logs linkId.
 */
package com.solradex.aik.ui.fragment.moban;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseFragment;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.bean.WordVoiceBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.mvp.Presenter.MobanPrensenter;
import com.solradex.aik.mvp.View.MoBanContract;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.rx.RxBus;

import java.util.List;

import javax.inject.Inject;

public class LinkFinishFragment extends BaseFragment implements MoBanContract.View {


    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.btn_again)
    ShadowLayout btnAgain;
    @BindView(R.id.btn_next)
    ShadowLayout btnNext;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Filled from the arguments in initView. type travels on as the RxBusBean position, and
     * integral becomes both the score text and the bean content.
     */
    private String linkId;
    private int type;
    private int integral;

    /**
     * The keys "link_id", "type" and "integral" must match the ones read in initView. A fragment
     * built without this factory has no arguments, so getArguments() returns null there.
     */
    public static Fragment newInstance(String linkId, int type, int integral) {
        Bundle args = new Bundle();
        args.putString("link_id", linkId);
        args.putInt("integral", integral);
        args.putInt("type", type);
        LinkFinishFragment fragment = new LinkFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    MobanPrensenter prensenter;

    @Override
    protected void initView() {
        // Injection has to come before attachView, since prensenter stays null until the component
        // fills it.
        getActivityComponent().inject(this);
        prensenter.attachView(this);

        // One full turn about the image centre every 5000 ms; an INFINITE repeat count keeps it
        // turning without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f,360.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        image.startAnimation(rotateAnimation);

        linkId = getArguments().getString("link_id");
        type = getArguments().getInt("type");
        integral = getArguments().getInt("integral");
        // The player releases itself on completion, so the fragment keeps no reference to it.
        MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.moban_finish);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
        tvJf.setText("" + integral);
        // Both buttons post the same position and integral text and differ only in rxType,
        // MOBAN_AGAIN here and MOBAN_NEXT below.
        btnAgain.setOnClickListener(v -> {
            RxBusBean bean = new RxBusBean();
            bean.setRxType(Constants.MOBAN_AGAIN);
            bean.setPosition(type);
            bean.setContent("" + integral);
            RxBus.getInstance().post(bean);
            getActivity().finish();
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxBusBean bean = new RxBusBean();
                bean.setRxType(Constants.MOBAN_NEXT);
                bean.setPosition(type);
                bean.setContent("" + integral);
                RxBus.getInstance().post(bean);
                getActivity().finish();
            }
        });

        // Integer division drops the remainder. An integral of 250 gives shape 2 and the call
        // creatLink(linkId, 6, 2, "11"). Any integral from 0 to 99 gives 0 for both numbers.
        int shape = integral / 100;

        // A null or empty linkId skips the report. The presenter's answer comes back through
        // creatLink and onFail below, and both do nothing.
        if (!TextUtils.isEmpty(linkId))

            prensenter.creatLink(linkId, shape * 3, shape, "11");


    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_finish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAutiSoze() {

    }

    @Override
    protected boolean setBarEnabled() {
        return false;
    }


    /**
     * The only callback with a body, and it just logs the current linkId.
     */
    @Override
    public void getMobanList(List<MobanListBean> mobanListBean) {
        LogUtils.d("完成" + linkId);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void creatLink(ReportBean entry) {

    }

    @Override
    public void onFail(String message, int type) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void getWordVoice(WordVoiceBean bean) {

    }

    @Override
    public void initImmersionBar() {

    }
}
