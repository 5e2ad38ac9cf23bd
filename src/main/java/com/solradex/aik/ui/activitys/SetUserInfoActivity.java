/*
 * Screen for editing the user's name, birthday, sex and avatar and saving them through
 * UploadPrensenter. Picking an avatar starts a chain: camera and storage permissions, the photo
 * picker for one photo, then onActivityResult asks the presenter for an upload URL named after the
 * current second. getUploadUrl then receives the signed form fields, and post() sends the image to
 * that URL; a reply containing "204" sets avatarUrl. The save button sends the name, the birthday
 * text, a sex code and avatarUrl. uploadUserInfo broadcasts the returned LoginBean on RxBus,
 * caches it as JSON and closes the screen.
 */
package com.solradex.aik.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lihang.ShadowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.api.ApiRetrofit;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.base.convert.MvpGsonConverterFactory;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.common.ApiService;
import com.solradex.aik.mvp.Presenter.UploadPrensenter;
import com.solradex.aik.mvp.View.UserContract;
import com.solradex.aik.utils.FileUtils;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.GsonUtil;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.SpUtils;
import com.solradex.aik.utils.ToastUtils;
import com.solradex.aik.utils.rx.RxBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SetUserInfoActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, UserContract.View {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.man)
    ShadowLayout man;
    @BindView(R.id.woman)
    ShadowLayout woman;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.btn_pick)
    TextView btn_pick;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.image_profile)
    CircleImageView imageProfile;
    @Inject
    UploadPrensenter prensenter;
    /**
     * Request code for the picker opened from the avatar click; onActivityResult acts on it only
     * together with RESULT_OK.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    private static final int RC_PHOTO_PREVIEW = 2;
    private BGASortableNinePhotoLayout bgaSortableNinePhotoLayout;
    /**
     * Object name requested for the upload: the current epoch second plus ".jpg".
     */
    private String currentDateTime;
    private RxPermissions rxPermissions;
    /**
     * Starts empty rather than null, so a save made before any upload succeeds sends an empty
     * string. Only a successful upload sets it, to the upload URL, a slash and the key.
     */
    private String avatarUrl="";
    /**
     * The avatar upload in flight, cancelled when the screen is destroyed.
     */
    private Call<String> uploadCall;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setuserinfo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        // Created in code rather than bound from the layout; its data carries the picked photo
        // paths from onActivityResult to getUploadUrl.
        bgaSortableNinePhotoLayout = new BGASortableNinePhotoLayout(this);
        rxPermissions = new RxPermissions(this);


        leftBtn.setOnClickListener(view -> onBackPressed());

        tvToolbarTitle.setText("设置");
        // Male is the default. Each of the two handlers below flips the choice on every click, so
        // exactly one of man and woman stays selected.
        man.setSelected(true);
        woman.setSelected(false);
        man.setOnClickListener(view -> {
            if (man.isSelected()) {
                man.setSelected(false);
                woman.setSelected(true);
            } else {
                man.setSelected(true);
                woman.setSelected(false);
            }

        });
        woman.setOnClickListener(view -> {
            if (woman.isSelected()) {
                woman.setSelected(false);
                man.setSelected(true);
            } else {
                woman.setSelected(true);
                man.setSelected(false);
            }
        });
        btn_pick.setOnClickListener(view -> {
            final Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentSecond = calendar.get(Calendar.SECOND);
            DatePicker picker = new DatePicker(this);
            picker.setCanceledOnTouchOutside(true);
            picker.setUseWeight(true);
            picker.setLineSpaceMultiplier(4.0f);
            picker.setTopPadding(ConvertUtils.toPx(this, 10));
            picker.setRangeEnd(2111, 1, 1);
            picker.setRangeStart(1990, 1, 1);
            // Calendar.MONTH counts from 0 while the picker takes 1 to 12, hence the +1: a March
            // date gives 2 and is selected as 3.
            picker.setSelectedItem(currentYear, currentMonth + 1, currentDay);
            picker.setResetWhileWheel(false);

            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The birthday is kept only as this display text, with year, month and day
                    // joined by unit characters, and btn_save sends exactly this text.
                    tv_birthday.setText(year + "年" + month + "月" + day + "日");
                }
            });
            // These listeners only update the dialog title to year-month-day while the user
            // scrolls; the chosen value comes from onDatePicked.
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                }
            });
            picker.show();

        });
        imageProfile.setOnClickListener(view -> {

            // RxPermissions emits one Boolean that is true only if all three permissions are
            // granted. A denial shows a toast and closes the whole screen.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                    (Boolean granted) -> {
                        if (granted) {
                            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                            File cacheDataFile = new File(FileUtils.getCachePath(this));
                            // The chosen path comes back to onActivityResult under
                            // RC_CHOOSE_PHOTO.
                            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                                    .cameraFileDir(cacheDataFile) // 拍照后照片的存放目录
                                    .maxChooseCount(1) // 图片选择张数的最大值
                                    .selectedPhotos(null) // 当前已选中的图片路径集合
                                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                    .build(), RC_CHOOSE_PHOTO);

                        } else {
                            ToastUtils.showShort("清授予权限。否则无法继续");
                            finish();
                        }
                    });
        });

        btn_save.setOnClickListener(view -> {
            // The sex code is 1 when man is selected and 2 otherwise; the initial 0 is always
            // overwritten.
            int user_sex=0;
            if (man.isSelected()){
                 user_sex=1;
            }else {
                 user_sex=2;
            }

            // The name is sent untrimmed, and the reply arrives in uploadUserInfo. A save made
            // while an avatar upload is still pending sends the earlier avatarUrl.
            prensenter.uploadUserInfo(et_name.getText().toString(),tv_birthday.getText().toString(),user_sex,avatarUrl);
            if (avatarUrl!=null){
                if (!TextUtils.isEmpty(avatarUrl)){
                }
            }
        });
    }

    @Override
    protected void setImmersionBar() {
        // Dark status-bar icons on white bars; mImmersionBar is not declared here and comes from
        // BaseActivity.
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        ToastUtils.showShort("排序发生变化");
    }

    @Override
    public void onFail(String message, int whereFrom) {

    }

    /**
     * Presenter callback that carries the signed upload form. It stores the URL under
     * "upload_file" and uploads the first path held in bgaSortableNinePhotoLayout, which
     * onActivityResult set before it requested this URL. A null bean does nothing.
     */
    @Override
    public void getUploadUrl(UploadUrlBean uploadUrlBean) {
        if (uploadUrlBean != null) {
            LogUtils.d(uploadUrlBean.getUrl() + "aliyun地址");

            SpUtils.putValue("upload_file",uploadUrlBean.getUrl());
            ArrayList<String> data = bgaSortableNinePhotoLayout.getData();

            LogUtils.d(uploadUrlBean.toString() + "图片上传地址33333");

            // The Call is kept so onDestroy can cancel it; a new pick before this upload finishes
            // replaces the reference.
            uploadCall = post(new File(data.get(0)), uploadUrlBean, uploadUrlBean.getUrl(), new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String s = response.toString();
                    // Success means the Response's string form contains "204". avatarUrl is then
                    // URL, slash and key, for example url "u" and key "a.jpg" give "u/a.jpg", and
                    // the local file is shown in the avatar view.
                    if (s.contains("204")) {

                        avatarUrl = uploadUrlBean.getUrl()+"/" + uploadUrlBean.getKey();
                        LogUtils.d(avatarUrl + "图片上传地址");

                            GlideUtils.loadFile(SetUserInfoActivity.this, new File(bgaSortableNinePhotoLayout.getData().get(0)), imageProfile, null);
                            ToastUtils.showShort("修改成功");

                        }else {
                            ToastUtils.showShort("修改失败" + s);
                        }
                    }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A cancel from onDestroy also lands here and is skipped, so no toast appears
                    // after the screen is gone.
                    if (!call.isCanceled()) {
                        ToastUtils.showShort("修改失败");
                    }
                }
            });
        }

    }


    @Override
    public void getConsultantCode(ConsultantBean consultantBeans) {

    }
    /**
     * Builds a multipart form and enqueues it asynchronously on a new Retrofit whose base URL is
     * the upload URL. The access key id, policy, signature and key are text/plain parts; the file
     * is the part "file", typed image/jpg. On Android, Retrofit delivers the callbacks on the main
     * thread, so they may touch views. Retrofit rejects a base URL whose path does not end in "/".
     * Returns the Call so it can be cancelled.
     */
    public Call<String> post(File file, UploadUrlBean uploadPost, String url, Callback<String> callback) {

        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
        RequestBody keyId = RequestBody.create(MediaType.parse("text/plain"), uploadPost.getAccessKeyId());
        RequestBody pilicy = RequestBody.create(MediaType.parse("text/plain"), uploadPost.getPolicy());
        RequestBody signature = RequestBody.create(MediaType.parse("text/plain"), uploadPost.getSignature());
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), uploadPost.getKey());

        ApiRetrofit
                .getOkHttpClient();

        Retrofit retrofit = new Retrofit
                .Builder()
                .addConverterFactory(MvpGsonConverterFactory.create())
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        Call<String> mCall = apiService.uploadFile(keyId, pilicy, signature, key, multipartBody);

        mCall.enqueue(callback);

        return mCall;
    }

    /**
     * The bean is posted on RxBus before the null check. Only a non-null bean is cached as JSON
     * under "userBean". finish() runs in every case, so any save result ends the screen.
     */
    @Override
    public void uploadUserInfo(LoginBean bean) {
        RxBus.getInstance().post(bean);
        if (bean!=null){
            SpUtils.putValue("userBean", GsonUtil.getInstance().toJson(bean));
        }
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setUserFeedBack(FeedBackBean feedBackBeans) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling sends the pending upload to onFailure with isCanceled() true, where it stays
        // silent.
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only a successful RC_CHOOSE_PHOTO result with at least one path starts an upload. The paths
     * are stored before that, because getUploadUrl reads them back. A cancelled picker changes
     * nothing. For RC_PHOTO_PREVIEW, the preview's selection replaces the stored paths whatever
     * the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            bgaSortableNinePhotoLayout.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            ArrayList<String> selectedPhotos1 = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                // Milliseconds divided by 1000, so 1,699,999,999,500 ms gives "1699999999.jpg",
                // and two picks within one second request the same name.
                currentDateTime = String.valueOf(System.currentTimeMillis() / 1000) + ".jpg";
                prensenter.getUploadUrl(currentDateTime, 1);
            }

        } else if (requestCode == RC_PHOTO_PREVIEW) {
            bgaSortableNinePhotoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);

        }
    }
}
