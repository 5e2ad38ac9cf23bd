/*
 * A bottom dialog that shows a learning-result card built from its `Bundle` arguments (avatar,
 * name, percent, surpass text, three counts, link name, jf) and shares it to WeChat.
 * `onCreateDialog` inflates and fills the card, fixes the window size, and starts a background
 * check of installed apps. That check later sets `wechat` on the main thread. `onClick` reads
 * `wechat` to decide between showing a toast and calling `sharepPlatform`, which rebuilds the card
 * off-screen. `initShare` then renders it to a bitmap for `WxShareHelper`. `arguments` is cached
 * in `onCreateDialog` and read again when sharing.
 */
package com.solradex.aik.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solradex.aik.R;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.SimpleUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.Utils;
import com.solradex.aik.wxapi.WxShareHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShareFragmentDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Context context;
    private LayoutInflater inflater;
    @BindView(R.id.cancle)
    TextView btnCancle;
    /**
     * Set in `onCreateDialog` from `getArguments()` and reused by `sharepPlatform`, so the shared
     * card shows the same values as the dialog.
     */
    private Bundle arguments;
    @BindView(R.id.image_profile)
    CircleImageView imageProfile;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_surpass)
    TextView tvSurpass;
    @BindView(R.id.study_number)
    TextView studyNumber;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.interact_number)
    TextView interactNumber;
    @BindView(R.id.link_name)
    TextView linkName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.image_rating1)
    ImageView imageRating1;
    @BindView(R.id.image_rating2)
    ImageView imageRating2;
    @BindView(R.id.image_rating3)
    ImageView imageRating3;
    @BindView(R.id.image_rating4)
    ImageView imageRating4;
    @BindView(R.id.image_rating5)
    ImageView imageRating5;
    @BindView(R.id.image_rating_gray1)
    ImageView imageRatingGray1;
    @BindView(R.id.image_rating_gray2)
    ImageView imageRatingGray2;
    @BindView(R.id.image_rating_gray3)
    ImageView imageRatingGray3;
    @BindView(R.id.image_rating_gray4)
    ImageView imageRatingGray4;
    @BindView(R.id.image_rating_gray5)
    ImageView imageRatingGray5;
    @BindView(R.id.rating)
    ConstraintLayout rating;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_interact)
    LinearLayout llInteract;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.rl_rating1)
    RelativeLayout rlRating1;
    @BindView(R.id.rl_rating2)
    RelativeLayout rlRating2;
    @BindView(R.id.rl_rating3)
    RelativeLayout rlRating3;
    @BindView(R.id.rl_rating4)
    RelativeLayout rlRating4;
    @BindView(R.id.rl_rating5)
    RelativeLayout rlRating5;
    @BindView(R.id.btn_wechat_moments)
    ImageView btnWechatMoments;
    @BindView(R.id.btn_wechat)
    ImageView btnWechat;
    /**
     * 点亮的评分星星
     */
    private List<ImageView> ratingList;
    /**
     * 灰色的评分星星
     */
    private List<ImageView> ratingGrayList;
    /**
     * Filled in `onAttach` by casting the context. Attaching to a context that is not an
     * `Activity` throws `ClassCastException`.
     */
    private Activity activity;
    private IWXAPI api;
    /**
     * Stays false until `checkAppInstall` delivers its result. Taps on either share button before
     * then show the not-installed toast.
     */
    boolean wechat;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * A null `args` is simply not set. `onCreateDialog` dereferences `getArguments()` without a
     * check, so callers must pass a bundle; only `sharepPlatform` tolerates null.
     */
    public static ShareFragmentDialog getInstance(Bundle  args) {
        ShareFragmentDialog instance = new ShareFragmentDialog();
        if(args!=null){

            instance.setArguments(args);

        }

        return instance;
    }




    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        arguments = getArguments();
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        ratingList = new ArrayList<>();
        ratingGrayList = new ArrayList<>();
        context = getActivity();
        inflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.Translucent11);
        view = inflater.inflate(R.layout.layout_share_dialog, null);
        // Must run before the lists below are built, because they store the bound star fields.
        // Before binding those fields are null.
        ButterKnife.bind(this, view);
        ratingList.add(this.imageRating1);
        ratingList.add(this.imageRating2);
        ratingList.add(this.imageRating3);
        ratingList.add(this.imageRating4);
        ratingList.add(this.imageRating5);
        ratingGrayList.add(imageRatingGray1);
        ratingGrayList.add(imageRatingGray2);
        ratingGrayList.add(imageRatingGray3);
        ratingGrayList.add(imageRatingGray4);
        ratingGrayList.add(imageRatingGray5);

        GlideUtils.loadProtraitPlaceholder(context, arguments.getString("avatar"), imageProfile);
        tvName.setText(arguments.getString("name"));
        // `getInt` returns 0 for a missing key, which falls into the lowest tier. Thresholds:
        // below 70 lights three stars, 70 to 84 lights four, 85 and up lights five. For example 69
        // gives 3, 70 gives 4 and 85 gives 5. Only the first n lit stars are shown and their gray
        // twins hidden; the other stars keep their layout visibility.
        int percent = arguments.getInt("percent");
        // Converted to a string because `setText(int)` would treat the number as a string-resource
        // id.
        tvPercent.setText(percent+"");
        if (percent < 70) {
            for (int i = 0; i < 3; i++) {
                this.ratingList.get(i).setVisibility(View.VISIBLE);
                this.ratingGrayList.get(i).setVisibility(View.INVISIBLE);
            }
        } else if (percent >= 70 && percent < 85) {
            for (int j = 0; j < 4; j++) {
                this.ratingList.get(j).setVisibility(View.VISIBLE);
                this.ratingGrayList.get(j).setVisibility(View.INVISIBLE);
            }
        } else {
            for (int k = 0; k < 5; k++) {
                this.ratingList.get(k).setVisibility(View.VISIBLE);
                this.ratingGrayList.get(k).setVisibility(View.INVISIBLE);
            }
        }


        tvSurpass.setText(arguments.getString("surpass"));
        studyNumber.setText(arguments.getString("studyNumber"));
        expressNumber.setText(arguments.getString("expressNumber"));
        interactNumber.setText(arguments.getString("interactNumber"));
        linkName.setText(arguments.getString("linkName"));
        tvJf.setText(arguments.getString("jf"));
        // Runs asynchronously, so `wechat` is not yet set when this method returns.
        checkAppInstall();

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of `setContentView`.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog, but `setCancelable(true)` still lets the back
        // key dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        dialog.setContentView(view);
        /**
         * 调整dialog背景大小
         */
        double width = context.getResources().getDisplayMetrics().widthPixels * 0.95;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) width;
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);


        btnCancle.setOnClickListener(this);
        btnWechat.setOnClickListener(this);
        btnWechatMoments.setOnClickListener(this);

        return  dialog;
    }



    @Override
    public void onClick(View v) {
        // Both share buttons check the `wechat` flag first. The friends button passes 0 and the
        // moments button passes 1 as the share type to `WxShareHelper`.
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.btn_wechat:
                if (wechat) {
                    sharepPlatform(0);
                } else {
                    ToastUtils.showShort("没有安装微信客户端");
                }
                break;
            case R.id.btn_wechat_moments:
                if (wechat) {
                    sharepPlatform(1);
                } else {
                    ToastUtils.showShort("没有安装微信客户端");
                }
                break;

        }
    }

    /**
     * Builds a separate off-screen card from layout_share_view and fills it with the same
     * arguments and star rules as the dialog, and with the dialog's avatar. It then renders that
     * card to a bitmap, so the shared image does not depend on the dialog's other views.
     */
    private void sharepPlatform(int shareType) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_share_view, null);
        inflate.getLayoutParams();
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rl_share);
        List<ImageView> shareRatingList = new ArrayList<>();
        List<ImageView> shareRatingGrayList = new ArrayList<>();
        ImageView imageRating1 = inflate.findViewById(R.id.image_rating1);
        ImageView imageRating2 = inflate.findViewById(R.id.image_rating2);
        ImageView imageRating3 = inflate.findViewById(R.id.image_rating3);
        ImageView imageRating4 = inflate.findViewById(R.id.image_rating4);
        ImageView imageRating5 = inflate.findViewById(R.id.image_rating5);

        shareRatingList.add(imageRating1);
        shareRatingList.add(imageRating2);
        shareRatingList.add(imageRating3);
        shareRatingList.add(imageRating4);
        shareRatingList.add(imageRating5);

        ImageView imageRatingGray1 = inflate.findViewById(R.id.image_rating_gray1);
        ImageView imageRatingGray2 = inflate.findViewById(R.id.image_rating_gray2);
        ImageView imageRatingGray3 = inflate.findViewById(R.id.image_rating_gray3);
        ImageView imageRatingGray4 = inflate.findViewById(R.id.image_rating_gray4);
        ImageView imageRatingGray5 = inflate.findViewById(R.id.image_rating_gray5);

        shareRatingGrayList.add(imageRatingGray1);
        shareRatingGrayList.add(imageRatingGray2);
        shareRatingGrayList.add(imageRatingGray3);
        shareRatingGrayList.add(imageRatingGray4);
        shareRatingGrayList.add(imageRatingGray5);

        ImageView imageProfile = inflate.findViewById(R.id.image_profile);
        TextView tvName = inflate.findViewById(R.id.tv_name);
        TextView tvPercent = inflate.findViewById(R.id.tv_percent);
        TextView tvSurpass = inflate.findViewById(R.id.tv_surpass);
        TextView studyNumber = inflate.findViewById(R.id.study_number);
        TextView expressNumber = inflate.findViewById(R.id.express_number);
        TextView tvJf = inflate.findViewById(R.id.tv_jf);
        TextView linkName = inflate.findViewById(R.id.link_name);
        TextView interactNumber = inflate.findViewById(R.id.interact_number);

        // With null arguments the card keeps its layout defaults but is still rendered and shared.
        if (arguments != null) {

            // The avatar the dialog already shows: a new load would arrive after the card is drawn.
            imageProfile.setImageDrawable(this.imageProfile.getDrawable());
            tvName.setText(arguments.getString("name"));
            int percent = arguments.getInt("percent");
            tvPercent.setText(percent+"");
            // Same thresholds as in `onCreateDialog`; change both together or the shared image
            // will disagree with the dialog.
            if (percent < 70) {
                for (int i = 0; i < 3; i++) {
                    shareRatingList.get(i).setVisibility(View.VISIBLE);
                    shareRatingGrayList.get(i).setVisibility(View.INVISIBLE);
                }
            } else if (percent >= 70 && percent < 85) {
                for (int j = 0; j < 4; j++) {
                    shareRatingList.get(j).setVisibility(View.VISIBLE);
                    shareRatingGrayList.get(j).setVisibility(View.INVISIBLE);
                }
            } else {
                for (int k = 0; k < 5; k++) {
                    shareRatingList.get(k).setVisibility(View.VISIBLE);
                    shareRatingGrayList.get(k).setVisibility(View.INVISIBLE);
                }
            }
            tvSurpass.setText(arguments.getString("surpass"));
            studyNumber.setText(arguments.getString("studyNumber"));
            expressNumber.setText(arguments.getString("expressNumber"));
            interactNumber.setText(arguments.getString("interactNumber"));
            linkName.setText(arguments.getString("linkName"));
            tvJf.setText(arguments.getString("jf"));


        }

        // Only the `rl_share` subtree is rendered, not the whole inflated root.
        initShare(shareType, relativeLayout);

    }

    /**
     * The card was never attached to a window, so it has no size until it is measured and laid
     * out. Here it is given the screen dimensions before the bitmap is captured, and then the
     * bitmap goes to WeChat together with `shareType`.
     */
    private void initShare(int shareType, RelativeLayout inflate) {
        inflate.getLayoutParams();
        SimpleUtils.layoutView(inflate, Utils.getScreenSize()[0], Utils.getScreenSize()[1]);
        Bitmap bp = SimpleUtils.getCacheBitmapFromView(inflate);
        //把布局截成bitmap分享到微信
        WxShareHelper.getInstnce().shareBitmapToWX(context, shareType, bp);

    }


    @SuppressLint("CheckResult")
    private void checkAppInstall() {
        // The package lookups run on an io thread, and the map is delivered on the main thread.
        // The write to `wechat` therefore happens on the same thread where `onClick` reads it.
        // Only the "wechat" entry is read. Its key is always put, so unboxing the map value does
        // not meet a null.
        Observable.create(new ObservableOnSubscribe<Map<String, Boolean>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Boolean>> emitter) throws Exception {
                boolean checkWeChat = Utils.checkAppInstall(context, "com.tencent.mm");
                boolean checkSina = Utils.checkAppInstall(context, "com.sina.weibo");
                boolean checkQQ = Utils.checkAppInstall(context, "com.tencent.mobileqq");
                Map<String, Boolean> map = new HashMap<>();
                map.put("wechat", checkWeChat);
                map.put("sina", checkSina);
                map.put("qq", checkQQ);
                emitter.onNext(map);
                emitter.onComplete();
                // Logs the thread name after emitting, to show the check ran off the main thread.
                LogUtils.i("检测软件安装：" + Thread.currentThread().getName());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, Boolean>>() {
                    @Override
                    public void accept(Map<String, Boolean> map) throws Exception {
                        wechat = map.get("wechat");
                        // Logs the thread name again to show the result arrived on the main
                        // thread.
                        LogUtils.i("得到软件安装结果：" + Thread.currentThread().getName());
                    }
                });


    }

}
