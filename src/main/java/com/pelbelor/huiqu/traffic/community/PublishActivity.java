/*
 * Lets a member write an article with a title, body and cover image and upload it as a multipart
 * request, after showing their avatar, name and post counts fetched for the same member id. The
 * cover comes from a bottom dialog that offers camera or album, and the camera path checks the
 * camera permission first. takeSuccess stores the picked file in imageFile. The publish tap checks
 * agreement, title, content and cover in that order before calling publishArticle. A successful
 * upload sets result code 1 and closes the screen.
 */
package com.pelbelor.huiqu.traffic.community;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MyInfoBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.upload.photo.CustomHelper;
import com.pelbelor.huiqu.traffic.termini.upload.photo.TakePhotoBaseActivity;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishActivity extends TakePhotoBaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_publish_header)
    ImageView ivPublishHeader;
    @Bind(R.id.tv_publish_name)
    TextView tvPublishName;
    @Bind(R.id.tv_publish_dj)
    TextView tvPublishDj;
    @Bind(R.id.tv_publish_sc)
    TextView tvPublishSc;
    @Bind(R.id.tv_publish_wz)
    TextView tvPublishWz;
    @Bind(R.id.tv_publish_hf)
    TextView tvPublishHf;
    @Bind(R.id.et_publish_title)
    EditText etPublishTitle;
    @Bind(R.id.iv_publish_img)
    ImageView ivPublishImg;
    @Bind(R.id.tv_info_ppp)
    TextView tvInfoPpp;
    @Bind(R.id.et_publish_content)
    EditText etPublishContent;
    @Bind(R.id.ll_publish_agere)
    LinearLayout llPublishAgere;
    @Bind(R.id.tv_publish_publish)
    TextView tvPublishPublish;
    @Bind(R.id.iv_publish_agere)
    ImageView ivPublishAgere;

    /**
     * Starts true, so the agreement counts as accepted by default. The agreement row toggles it,
     * and publishing is refused while it is false.
     */
    private boolean isAgere = true;
    /**
     * Filled by requireSomePermission, which the camera button calls before it passes this array
     * to the permission request.
     */
    private String[] perms;
    private String memberId;
    private Dialog takePhotoDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_publish;
    }

    @Override
    protected void initView() {
        // The dialog is built once here and reused. The cover image tap only calls show on it.
        creatUnBindDialog();
    }


    private void creatUnBindDialog() {

        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_unbind, null);
        TextView ok = (TextView) view.findViewById(R.id.tv_pop_train_unbind_ok);
        TextView cancel = (TextView) view.findViewById(R.id.tv_pop_train_unbind_cancel);
        ok.setText("照相");
        cancel.setText("相册");
        // The reference is stored before the listeners are attached because both listeners dismiss
        // it after they act.
        takePhotoDialog = showDownDialog(R.style.BottomDialog, view);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the camera permission is missing, a request with code 123 is made and the
                // camera does not open on this tap. The user must tap again once the permission is
                // granted.
                if (!requireSomePermission()) {
                    EasyPermissions.requestPermissions(PublishActivity.this, "需要使用您照相权限!", 123, perms);
                    ToastUtils.showShortToast(PublishActivity.this, "请开启照相权限!");
                } else {
                    CustomHelper.setTakePhotoConfig(getTakePhoto(), 1, 0, false, true, false, false, true);
                }
                takePhotoDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the album needs no camera permission. The call differs from the camera
                // branch only in its second argument, 1 instead of 0.
                CustomHelper.setTakePhotoConfig(getTakePhoto(), 1, 1, false, true, false, false, true);
                takePhotoDialog.dismiss();
            }
        });
    }

    /**
     * The picked image becomes the cover to publish.
     */
    @Override
    public void takeSuccess(TResult result) {
        // Only the first returned image is used, and its compressed copy rather than the original.
        // It replaces any earlier cover.
        imageFile = new File(result.getImages().get(0).getCompressPath());
        GlideUtils.loadImageFileView(this, imageFile, ivPublishImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    @Override
    public void takeCancel() {
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The boolean result is ignored. The call refreshes perms and checks the camera permission
        // each time the screen starts.
        requireSomePermission();
    }

    /**
     * Request code 123 matches the request made by the camera button.
     */
    @AfterPermissionGranted(123)
    private boolean requireSomePermission() {
        perms = new String[]{Manifest.permission.CAMERA};
        return EasyPermissions.hasPermissions(this, perms);
    }

    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("memberId");

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

        showAlert("...正在加载",true);
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberId);
        LogUtils.e(params.toString());
        RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        // Both callbacks dismiss the loading alert shown above before they report anything. A
        // response whose code is not 1 shows the server message instead of the data.
        apiService.requestMessage(params)
                .compose(RxSchedulersHelper.<MyInfoBean>ioMain())
                .subscribe(new RxSubscriberHelper<MyInfoBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PublishActivity.this, "加载失败！");
                    }

                    @Override
                    public void successful(MyInfoBean info) {
                        dismissAlert();
                        if (info.getCode() == 1) {
                            showData(info);
                        } else {
                            ToastUtils.showShortToast(PublishActivity.this, info.getMsg());
                        }
                    }
                });
    }


    private void showData(MyInfoBean info) {
        // When the member's own profile is absent, the avatar and name stay unchanged but the
        // three counts are still set. For example, a collect count of 5 shows as 收藏5.
        if (info.getBody().getMyself() != null) {

            GlideUtils.loadRoundImageView(this, info.getBody().getMyself().getLitpic(), ivPublishHeader);
            tvPublishName.setText(info.getBody().getMyself().getNickname());
        }
        tvPublishSc.setText("收藏" + info.getBody().getCollect());
        tvPublishWz.setText("文章" + info.getBody().getMy_post());
        tvPublishHf.setText("回复" + info.getBody().getMy_reply());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_publish_img, R.id.ll_publish_agere, R.id.tv_publish_publish})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_publish_img:
                takePhotoDialog.show();
                break;
            case R.id.ll_publish_agere:
                // Each tap flips isAgere and swaps the check image to match. From true it becomes
                // false with the unselected image, and a second tap sets it back.
                if (!isAgere) {
                    ivPublishAgere.setImageResource(R.drawable.xuanzhong);
                    isAgere = true;
                } else {
                    isAgere = false;
                    ivPublishAgere.setImageResource(R.drawable.unselected);
                }
                break;
            case R.id.tv_publish_publish:
                // The checks run in a fixed order, agreement, title, content, then cover, and stop
                // at the first failure with its own toast. isEmpty accepts a title made of spaces,
                // so only a truly empty field is rejected.
                if (!isAgere) {
                    ToastUtils.showShortToast(this, "请阅读并同意（惠趣旅行规则协议）!");
                } else {

                    String title = etPublishTitle.getText().toString();
                    String content = etPublishContent.getText().toString();

                    if (title.isEmpty()) {

                        ToastUtils.showShortToast(this, "请添加标题!");

                    } else if (content.isEmpty()) {

                        ToastUtils.showShortToast(this, "请添加内容!");

                    } else if (imageFile == null) {

                        // imageFile stays null until takeSuccess sets it, so publishing is blocked
                        // until a cover has been picked.
                        ToastUtils.showShortToast(this, "请添加封面!");

                    } else {
                        publishArticle(title,content,imageFile);
                    }
                }
                break;
        }
    }
    /**
     * Declared here but shared by takeSuccess, which sets it, and the publish tap, which requires
     * it.
     */
    private File imageFile;

    private void publishArticle(String title, String content,File imageFile) {

        showAlert("...正在加载",true);
        // The file is sent as image/jpeg under the form part name image. The title, content and
        // member id travel separately in the plain parameter map.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("memberid", memberId);
        LogUtils.e(params.toString()+"/////"+body.toString());

        RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        apiService.requestAddArticle(params,body)
                .compose(RxSchedulersHelper.<TongYongBean>ioMain())
                .subscribe(new RxSubscriberHelper<TongYongBean>() {
                    @Override
                    public void error(Throwable e) {
                        dismissAlert();
                        ToastUtils.showShortToast(PublishActivity.this, "发表失败！");
                    }

                    @Override
                    public void successful(TongYongBean result) {
                        dismissAlert();
                        // On code 1 the screen returns result code 1 and closes. The server
                        // message is shown as a toast in every case, so both success and refusal
                        // give feedback.
                        if (result.getCode()==1){
                            setResult(1);
                            finish();
                        }
                        ToastUtils.showShortToast(PublishActivity.this, result.getMsg());

                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
