/*
 * Shows a course report screen and turns the same report into a shareable image. initView injects
 * and attaches the presenter, puts the five coloured and five gray star views into parallel lists
 * and wires the two share buttons; initData then reads the lesson extras, asks the presenter for
 * the lesson report, fills in the user's avatar and name, and draws a random percentage with its
 * star tier plus random statistics. The presenter answers through getLinkReport, which sets the
 * points total. A share click fills a separately inflated card from the values already on screen,
 * renders it to a bitmap and passes it to WxShareHelper.
 */
package com.solradex.aik.ui.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.RxBusBean;
import com.solradex.aik.common.Constants;
import com.solradex.aik.mvp.Presenter.ReportPrensenter;
import com.solradex.aik.mvp.View.ReportContract;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.SimpleUtils;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.Utils;
import com.solradex.aik.utils.rx.RxBus;
import com.solradex.aik.wxapi.WxShareHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ReportActivity extends BaseActivity implements ReportContract.View {


    /**
     * The bound view fields are package-private so that ReportActivity_ViewBinding, in the same
     * package, can assign them directly.
     */
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.link_name)
    TextView linkName;
    @BindView(R.id.image_rating1)
    ImageView imageRating1;
    @BindView(R.id.image_rating_gray1)
    ImageView imageRatingGray1;
    @BindView(R.id.rl_rating1)
    RelativeLayout rlRating1;
    @BindView(R.id.image_rating2)
    ImageView imageRating2;
    @BindView(R.id.image_rating_gray2)
    ImageView imageRatingGray2;
    @BindView(R.id.rl_rating2)
    RelativeLayout rlRating2;
    @BindView(R.id.image_rating3)
    ImageView imageRating3;
    @BindView(R.id.image_rating_gray3)
    ImageView imageRatingGray3;
    @BindView(R.id.rl_rating3)
    RelativeLayout rlRating3;
    @BindView(R.id.image_rating4)
    ImageView imageRating4;
    @BindView(R.id.image_rating_gray4)
    ImageView imageRatingGray4;
    @BindView(R.id.rl_rating4)
    RelativeLayout rlRating4;
    @BindView(R.id.image_rating5)
    ImageView imageRating5;
    @BindView(R.id.image_rating_gray5)
    ImageView imageRatingGray5;
    @BindView(R.id.rl_rating5)
    RelativeLayout rlRating5;
    @BindView(R.id.rating)
    ConstraintLayout rating;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.tv_surpass)
    TextView tvSurpass;
    @BindView(R.id.study_number)
    TextView studyNumber;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.express_number)
    TextView expressNumber;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.interact_number)
    TextView interactNumber;
    @BindView(R.id.ll_interact)
    LinearLayout llInteract;
    @BindView(R.id.btn_share)
    ShadowLayout btnShare;
    @BindView(R.id.btn_share1)
    ShadowLayout btnShare1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_profile)
    CircleImageView imageProfile;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.shadow_jf)
    ShadowLayout shadowJf;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.shadow)
    ShadowLayout shadow;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;


    /**
     * Index i holds star i+1, and ratingGrayList keeps the gray star at the same index. Showing
     * the first n of one list and hiding the first n of the other fills in n stars.
     */
    private List<ImageView> ratingList;
    private List<ImageView> ratingGrayList;

    /**
     * This field is package-private so the members injector can assign it. It stays null until the
     * inject call in initView.
     */
    @Inject
    ReportPrensenter prensenter;

    /**
     * userBena is read from SpUtils in initData and read again when the share card is built, so a
     * share click relies on initData having run.
     */
    private LoginBean userBena;
    /**
     * percent holds the random score from initData. It is kept so the share card shows the same
     * number and star tier as the screen.
     */
    private int percent;
    /**
     * The bundle is created in initView and filled in initData, so initView must run first or the
     * puts would hit a null bundle.
     */
    private Bundle bundle;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        // Injection has to happen before attachView, because prensenter is null until then.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        tvToolbarTitle.setText("课程报告");
        leftBtn.setImageDrawable(getResources().getDrawable(R.drawable.icon_white_back));
        toolbar.setBackgroundColor(getResources().getColor(R.color.FEE44D));
        leftBtn.setOnClickListener(v -> onBackPressed());
        ratingList = new ArrayList<>();
        ratingGrayList = new ArrayList<>();
        // Opening the report posts a REFRESH_COURSE event on RxBus. Whoever subscribes elsewhere
        // decides what to refresh.
        RxBusBean bean = new RxBusBean();
        bean.setRxType(Constants.REFRESH_COURSE);
        RxBus.getInstance().post(bean);

        bundle = new Bundle();

        // The order of these adds sets the index-to-star mapping that the tier loops in initData
        // and sharepPlatform rely on.
        ratingList.add(imageRating1);
        ratingList.add(imageRating2);
        ratingList.add(imageRating3);
        ratingList.add(imageRating4);
        ratingList.add(imageRating5);

        ratingGrayList.add(imageRatingGray1);
        ratingGrayList.add(imageRatingGray2);
        ratingGrayList.add(imageRatingGray3);
        ratingGrayList.add(imageRatingGray4);
        ratingGrayList.add(imageRatingGray5);

        // Both buttons build the same card. Only the type value, 0 or 1, differs, and it is passed
        // unchanged to WxShareHelper.shareBitmapToWX.
        btnShare.setOnClickListener(v -> {
            sharepPlatform(0);
        });
        btnShare1.setOnClickListener(v -> {
            sharepPlatform(1);
        });
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.FEE44D).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initData() {
        // The lesson id drives the report request, while the pgone_code extra supplies the lesson
        // name shown on screen and on the card.
        String lessonId = getIntent().getStringExtra("lesson_id");
        String lessonName = getIntent().getStringExtra("pgone_code");
        linkName.setText(lessonName);
        bundle.putString("linkName", lessonName);
        // The result of this request is delivered to getLinkReport, which fills tvJf.
        prensenter.getLinkReport(lessonId);
        userBena = SpUtils.getUserBena();
        // Name and avatar are set only when an avatar exists, so a user without one keeps the
        // layout's own name text on screen. The share card still calls getName() either way.
        if (userBena.getAvatar() != null) {
            GlideUtils.loadProtraitPlaceholder(this, userBena.getAvatar(), imageProfile);
            tvName.setText(userBena.getName());
            bundle.putString("name", userBena.getName());
            bundle.putString("avatar", userBena.getAvatar());
        }
        Random random = new Random();
        percent = random.nextInt(37) + 60; //60-96
        tvPercent.setText(percent + "");
        bundle.putInt("percent", percent);
        // Tiers: 60 to 69 shows three coloured stars, 70 to 84 shows four, and 85 to 96 shows
        // five. Example: a percent of 72 takes the middle branch, so stars 1 to 4 are shown and
        // their gray copies hidden.
        if (percent < 70) {
            for (int i = 0; i < 3; i++) {
                ratingList.get(i).setVisibility(View.VISIBLE);
                ratingGrayList.get(i).setVisibility(View.INVISIBLE);
            }
        } else if (percent >= 70 && percent < 85) {
            for (int i = 0; i < 4; i++) {
                ratingList.get(i).setVisibility(View.VISIBLE);
                ratingGrayList.get(i).setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i = 0; i < 5; i++) {
                ratingList.get(i).setVisibility(View.VISIBLE);
                ratingGrayList.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // Each statistic is a separate random draw: surpass 50 to 89, study 20 to 49, express 10
        // to 19, interact 10 to 29. Because they are drawn only here, the share card copies them
        // from these TextViews instead of drawing again.
        tvSurpass.setText("超过了" + (random.nextInt(40) + 50) + "%的小朋友");
        studyNumber.setText((random.nextInt(30) + 20) + "");
        expressNumber.setText((random.nextInt(10) + 10) + "");
        interactNumber.setText((random.nextInt(20) + 10) + "");


    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onFail(String message, int code) {

    }

    @Override
    public void getLinkReport(List<ReportBean> beans) {
        // A null list leaves the points text unchanged, and an empty list shows 0. Star counts are
        // summed and multiplied by 100; for example, counts 2, 3 and 1 give 6, which shows as 600.
        if (beans != null) {
            int count = 0;
            for (int i = 0; i < beans.size(); i++) {
                count = count + beans.get(i).getStar_count();
            }
            tvJf.setText(count * 100 + "");
        }
    }

    private void sharepPlatform(int type) {

        // The card is inflated with no parent, so it is never attached to the window or visible.
        // It exists only to be drawn into a bitmap.
        View view = getLayoutInflater().inflate(R.layout.layout_share_view, null);
        view.getLayoutParams();
        RelativeLayout rl_shares = view.findViewById(R.id.rl_share);

        // These local lists mirror ratingList and ratingGrayList, but for the card's own star
        // views.
        List<ImageView> ratingList1 = new ArrayList<>();
        List<ImageView> ratingGrayList1 = new ArrayList<>();

        ImageView imageRating11 = view.findViewById(R.id.image_rating1);
        ImageView imageRating22 = view.findViewById(R.id.image_rating2);
        ImageView imageRating33 = view.findViewById(R.id.image_rating3);
        ImageView imageRating44 = view.findViewById(R.id.image_rating4);
        ImageView imageRating55 = view.findViewById(R.id.image_rating5);

        ratingList1.add(imageRating11);
        ratingList1.add(imageRating22);
        ratingList1.add(imageRating33);
        ratingList1.add(imageRating44);
        ratingList1.add(imageRating55);

        ImageView imageRatingGray1 = view.findViewById(R.id.image_rating_gray1);
        ImageView imageRatingGray2 = view.findViewById(R.id.image_rating_gray2);
        ImageView imageRatingGray3 = view.findViewById(R.id.image_rating_gray3);
        ImageView imageRatingGray4 = view.findViewById(R.id.image_rating_gray4);
        ImageView imageRatingGray5 = view.findViewById(R.id.image_rating_gray5);

        ratingGrayList1.add(imageRatingGray1);
        ratingGrayList1.add(imageRatingGray2);
        ratingGrayList1.add(imageRatingGray3);
        ratingGrayList1.add(imageRatingGray4);
        ratingGrayList1.add(imageRatingGray5);

        ImageView profile = view.findViewById(R.id.image_profile);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_percent = view.findViewById(R.id.tv_percent);
        TextView tv_surpass = view.findViewById(R.id.tv_surpass);
        TextView study_number = view.findViewById(R.id.study_number);
        TextView express_number = view.findViewById(R.id.express_number);
        TextView tv_jf = view.findViewById(R.id.tv_jf);
        TextView link_name = view.findViewById(R.id.link_name);
        TextView interact_number = view.findViewById(R.id.interact_number);

        // The avatar the screen already shows: a new load would arrive after the card is drawn.
        profile.setImageDrawable(imageProfile.getDrawable());
        tv_name.setText(userBena.getName());
        tv_percent.setText(percent + "");
        // This repeats the tier rule from initData on the card, using the stored percent, so the
        // card and the screen show the same number of stars.
        if (percent < 70) {
            for (int i = 0; i < 3; i++) {
                ratingList1.get(i).setVisibility(View.VISIBLE);
                ratingGrayList1.get(i).setVisibility(View.INVISIBLE);
            }
        } else if (percent >= 70 && percent < 85) {
            for (int i = 0; i < 4; i++) {
                ratingList1.get(i).setVisibility(View.VISIBLE);
                ratingGrayList1.get(i).setVisibility(View.INVISIBLE);
            }
        } else {
            for (int i = 0; i < 5; i++) {
                ratingList1.get(i).setVisibility(View.VISIBLE);
                ratingGrayList1.get(i).setVisibility(View.INVISIBLE);

            }
        }
        // Texts are copied from the on-screen views, so the random values and points total match
        // the screen. If getLinkReport has not arrived yet, tv_jf gets whatever tvJf shows at that
        // moment.
        tv_surpass.setText(tvSurpass.getText());
        study_number.setText(studyNumber.getText());
        express_number.setText(expressNumber.getText());
        interact_number.setText(interactNumber.getText());
        link_name.setText(linkName.getText());
        tv_jf.setText(tvJf.getText());


        // rl_shares is the card's own container found inside the inflated view; initShare captures
        // it rather than the on-screen rl_share.
        initShare(type, rl_shares);
    }

    private void initShare(int type, RelativeLayout layout) {
        layout.getLayoutParams();

        // The card was never attached, so it has no size from a parent. It is laid out against the
        // values from Utils.getScreenSize before getCacheBitmapFromView draws it.
        SimpleUtils.layoutView(layout, Utils.getScreenSize()[0], Utils.getScreenSize()[1]);
        //根据布局生成bitmap
        Bitmap bitmap = SimpleUtils.getCacheBitmapFromView(layout);
        //向微信分享布局图片
        WxShareHelper.getInstnce().shareBitmapToWX(this, type, bitmap);


    }

}
