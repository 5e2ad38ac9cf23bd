/*
 * Collects feedback text, an optional contact and an optional photo, and submits them through the
 * presenter. Choosing a photo needs storage permission; it opens a one-photo picker, previews the
 * file and asks the presenter for an upload grant. The grant arrives in getUploadUrl, which posts
 * the file to the grant's host with its own Retrofit instance. Only a 204 answer sets imageUrl,
 * and the submit button sends whatever imageUrl holds at that moment, so an unfinished or failed
 * upload means feedback without an image. Success arrives in setUserFeedBack, which shows a toast
 * and closes the screen.
 */
package com.solradex.aik.ui.activitys;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solradex.aik.R;
import com.solradex.aik.base.BaseActivity;
import com.solradex.aik.base.convert.MvpGsonConverterFactory;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.common.ApiService;
import com.solradex.aik.mvp.Presenter.UploadPrensenter;
import com.solradex.aik.mvp.View.UserContract;
import com.solradex.aik.utils.GlideUtils;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends feedback: content (required), contact and an optional photo. The photo is uploaded first,
 * the same way as the avatar, and its URL goes with the feedback.
 */
public class FeedBackActivity extends BaseActivity implements UserContract.View {

    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    @Inject
    UploadPrensenter prensenter;
    private ImageView leftBtn;
    private TextView tvToolbarTitle;
    private EditText etContent;
    private EditText etContact;
    private ImageView ivPhoto;
    private TextView btnSubmit;
    /**
     * Created once in initView and reused for every photo tap.
     */
    private RxPermissions rxPermissions;
    /**
     * The chosen photo, waiting for its upload URL.
     */
    private String photoPath;
    /**
     * Empty until a photo upload succeeds.
     */
    private String imageUrl = "";

    @Override
    protected void initView() {
        // Injection has to come before attachView, or prensenter is still null.
        getActivityComponent().inject(this);
        prensenter.attachView(this);
        rxPermissions = new RxPermissions(this);
        leftBtn = findViewById(R.id.left_btn);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        ivPhoto = findViewById(R.id.iv_photo);
        btnSubmit = findViewById(R.id.btn_submit);

        leftBtn.setOnClickListener(view -> finish());
        // RxPermissions emits true only if both storage permissions are granted; a single refusal
        // shows the toast instead.
        ivPhoto.setOnClickListener(view -> rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                (Boolean granted) -> {
                    if (granted) {
                        // maxChooseCount(1) with no preselected photos, so the picker returns at
                        // most one path.
                        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                                .maxChooseCount(1)
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build(), RC_CHOOSE_PHOTO);
                    } else {
                        ToastUtils.showShort("请授予存储权限");
                    }
                }));
        btnSubmit.setOnClickListener(view -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请填写反馈内容");
            } else {
                // The contact may be empty. imageUrl is "" unless an upload has already succeeded.
                prensenter.setUserFeedBack(content, etContact.getText().toString().trim(), imageUrl);
            }
        });
    }

    @Override
    protected void initData() {
        tvToolbarTitle.setText("意见反馈");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code changes nothing, leaving any earlier photo and
        // imageUrl in place.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                photoPath = selectedPhotos.get(0);
                // Reset so that an earlier photo's URL is not sent with this new photo while its
                // upload is pending.
                imageUrl = "";
                // Previews the local file at once. The upload name requested next is in whole
                // seconds, e.g. 1234567890123 ms gives "1234567890.jpg".
                GlideUtils.loadFile(this, new File(photoPath), ivPhoto, null);
                // Type 2 asks for a feedback image upload (1 is the avatar).
                prensenter.getUploadUrl(System.currentTimeMillis() / 1000 + ".jpg", 2);
            }
        }
    }

    /**
     * Uploads the chosen photo as a multipart form to the URL the server gave. A 204 answer means
     * stored, and the image is then at url + "/" + key.
     */
    @Override
    public void getUploadUrl(UploadUrlBean bean) {
        // Ignores a grant that is null or one that arrives when no photo has been chosen.
        if (bean == null || photoPath == null) {
            return;
        }
        File file = new File(photoPath);
        MediaType text = MediaType.parse("text/plain");
        // A separate Retrofit instance uses the grant's url as its base, since the upload goes to
        // the host named in the grant. The four grant values go as text/plain parts, and the file
        // goes as part "file" typed image/jpg.
        Call<String> call = new Retrofit.Builder()
                .addConverterFactory(MvpGsonConverterFactory.create())
                .baseUrl(bean.getUrl())
                .build()
                .create(ApiService.class)
                .uploadFile(RequestBody.create(text, bean.getAccessKeyId()),
                        RequestBody.create(text, bean.getPolicy()),
                        RequestBody.create(text, bean.getSignature()),
                        RequestBody.create(text, bean.getKey()),
                        MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file)));
        // Retrofit delivers the callback on the main thread.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only 204 counts as stored. Any other status, 200 included, leaves imageUrl empty
                // and shows the failure toast.
                if (response.code() == 204) {
                    imageUrl = bean.getUrl() + "/" + bean.getKey();
                    LogUtils.d(imageUrl + "图片上传地址");
                } else {
                    ToastUtils.showShort("图片上传失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion errors land here. imageUrl stays empty, so submitting
                // still works, just without the image.
                ToastUtils.showShort("图片上传失败");
            }
        });
    }

    /**
     * Called only when the server accepted the feedback.
     */
    @Override
    public void setUserFeedBack(FeedBackBean bean) {
        // The form is not cleared because the screen closes right after.
        ToastUtils.showShort("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void uploadUserInfo(LoginBean body) {

    }

    @Override
    public void getConsultantCode(ConsultantBean body) {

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
