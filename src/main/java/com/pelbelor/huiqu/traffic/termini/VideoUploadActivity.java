/*
 * Lets the user give a title to a local video and upload it in two requests. The video path and an
 * id arrive as intent extras, and initEvent shows a frame of the video and starts a watcher that
 * limits the title to 15 characters and sets isHaveTitle. Tapping upload sends the file as
 * multipart. When the server answers status "0", the returned paths go to requestAddFile, which
 * posts a JSON record with the title and user id and closes the screen on success. The loading
 * alert opened by uploadLiveVideo stays up across both requests and is dismissed by whichever step
 * ends the flow.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.UploadImageBean;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传视频
 */
public class VideoUploadActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;
    @Bind(R.id.iv_images)
    ImageView ivImages;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Path of the file to send, read from the "videoPath" extra; the preview frame is taken from
     * the same file.
     */
    private String videoPath;
    /**
     * Value of the "id" extra, sent back unchanged as data.id in requestAddFile.
     */
    private String id;


    /**
     * True only while the title box holds 1 to 15 characters; only textWatcher changes it, and the
     * upload click checks it first.
     */
    private boolean isHaveTitle = false;
    
    // 待设置文本框内容的临时变量
    private CharSequence temp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    protected void initView() {
        tvTitle.setText("视频上传");
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        id = getIntent().getStringExtra("id");
    }

    /**
     * Returns the frame that MediaMetadataRetriever.getFrameAtTime() picks for the file, or null
     * when no frame can be got. The release in finally frees the retriever even when setDataSource
     * throws, and that exception still reaches the caller.
     */
    public Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initEvent() {
        //输入监听
        etTitle.addTextChangedListener(textWatcher);
        //获第一帧图片
        Bitmap videoThumb = getVideoThumb(videoPath);
        // A null bitmap just leaves the image view empty.
        ivImages.setImageBitmap(videoThumb);

    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload:
                // Checks run in order: first a title, then that videoPath names an existing
                // regular file. Only after both pass does any network work start.
                if (isHaveTitle) {
                    File splitFile = new File(videoPath);
                    if (splitFile.isFile()) {
                        uploadLiveVideo(splitFile);
                    } else {
                        ToastUtils.showShortToast(VideoUploadActivity.this, "无视频文件");
                        
                    }
                } else {
                    ToastUtils.showShortToast(VideoUploadActivity.this, "请输入图片标题");
                }

                break;
        }
    }


    private void uploadLiveVideo(File splitFile) {
        showAlert("...正在加载...",true);
        MultipartBody.Part videos = files2Part(splitFile);
        RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        // A fixed text value, sent as its own plain-text part beside the video part.
        RequestBody request_type = toRequestBody("02-200-101");
        retrofitApiService.uploadLiveVideo(request_type, videos)
                .compose(RxSchedulersHelper.<UploadImageBean>ioMain())
                .subscribe(new RxSubscriberHelper<UploadImageBean>() {
                    @Override
                    public void error(Throwable throwable) {
                        dismissAlert();
                        ToastUtils.showShortToast(VideoUploadActivity.this, "上传视频失败！");
                    }

                    @Override
                    public void successful(UploadImageBean uploadImageBean) {
                        // Only status "0" moves on to the second request. Any other status shows
                        // the server's message, and a null body shows a generic failure; both then
                        // dismiss the alert.
                        if (uploadImageBean != null) {
                            String code = uploadImageBean.getStatus();
                            if ("0".equals(code)) {
                                // 加载框在添加文件请求结束后关闭
                                requestAddFile(uploadImageBean.getPath());
                                // Returning here skips dismissAlert, so the alert stays up until
                                // requestAddFile's own callbacks close it.
                                return;
                            } else {
                                ToastUtils.showShortToast(VideoUploadActivity.this, uploadImageBean.getMessage());
                            }
                        } else {
                            ToastUtils.showShortToast(VideoUploadActivity.this, "上传视频失败！");
                        }
                        dismissAlert();
                    }
                });
    }

    /**
     * Builds and posts the record that links the uploaded paths to id. An exception while
     * building, such as a failing read of the saved user, lands in the catch, which closes the
     * alert and shows 请求失败. Both callbacks also dismiss the alert, so every outcome closes it.
     */
    private void requestAddFile(List<String> path) {
        try {
            JSONObject object = new JSONObject();
            JSONObject head = new JSONObject();
            head.put("token", BaseConfig.getInstance(VideoUploadActivity.this).getStringValue("token", ""));
            // Time is sent in whole seconds: 12345678 ms becomes "12345".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");
            JSONObject data = new JSONObject();
            data.put("id", id);
            data.put("type", 1);
            
            
            JSONArray jsonArray = new JSONArray();
            // Each returned URL goes into urls in the order the upload response listed them.
            for (String str : path) {
                jsonArray.put(str);
            }
            data.put("urls", jsonArray);
            // The title is trimmed here, so leading or trailing spaces count toward the
            // 15-character limit in the box but are not sent.
            data.put("title", etTitle.getText().toString().trim());
            // The user id comes from the saved "user_info" record; any exception here is caught
            // below and reported as 请求失败.
            RegisterEntity registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
            String member_id = registerEntity.getBody().getMember_id();
            data.put("user_id", member_id);
            object.put("head", head);
            object.put("data", data);

            RequestBody registerBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            RetrofitApiService retrofitApiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            retrofitApiService.requestAddFile(registerBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable throwable) {
                            dismissAlert();
                            ToastUtils.showShortToast(VideoUploadActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean addFileBean) {
                            dismissAlert();
                            if (addFileBean != null) {
                                AddVideoBean.HeadBean addFileBeanHead = addFileBean.getHead();
                                if (addFileBeanHead != null) {
                                    // The token from the response head is stored whatever the
                                    // code, so later requests use the newest one.
                                    BaseConfig.getInstance(VideoUploadActivity.this).setStringValue("token", addFileBeanHead.getToken());
                                    String code = addFileBeanHead.getCode();
                                    // Code 0 closes the screen; any other code shows the message
                                    // carried in the head.
                                    if (Integer.parseInt(code) == 0) {
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast(VideoUploadActivity.this, addFileBeanHead.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShortToast(VideoUploadActivity.this, "请求失败");
                                }
                            } else {
                                ToastUtils.showShortToast(VideoUploadActivity.this, "请求失败");
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
            dismissAlert();
            ToastUtils.showShortToast(VideoUploadActivity.this, "请求失败");
        }
    }

    /**
     * Wraps value as a text/plain body for one multipart field.
     */
    public static RequestBody toRequestBody(String value) {

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);

        return body;
    }

    public MultipartBody.Part files2Part(File filePaths) {

        // The file is sent as video/mp4 whatever its real format. Its name is used both as the
        // form field name and as the file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), filePaths);

        return MultipartBody.Part.createFormData(filePaths.getName(), filePaths.getName(), requestBody);
    }

  
    
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Keeps the full current text for afterTextChanged, which measures it.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 输入框内光标起始和结束坐标
            int editStart = etTitle.getSelectionStart();
            int editEnd = etTitle.getSelectionEnd();
            // 15个字符限制
            int CHARMAXNUM = 15;
            // The counter updates before the limit check, so right after a 16th character it
            // briefly reads 可输入-1个字, until the edits below run the watcher again.
            tvTextNumber.setText("可输入" + (CHARMAXNUM - temp.length()) + "个字");
            // 文本框字符个数是否超限制
            if (temp.length() > CHARMAXNUM) {
          
                // Removes the character just before the cursor, which is the one just typed: with
                // the cursor at 16 it deletes index 15 to 16. The edit and the setText both run
                // this watcher again on the shorter text, which resets the counter and
                // isHaveTitle.
                s.delete(editStart - 1, editEnd);
                etTitle.setText(s);
                // Puts the cursor back where the removed character stood.
                etTitle.setSelection(editStart - 1);
            } else if (temp.length() > 0) {
                isHaveTitle = true;
                // The darker colour marks the button as ready; the lighter one below marks it as
                // waiting for a title.
                tvUpload.setBackgroundColor(Color.parseColor("#EB6100"));
            } else if (temp.length() == 0) {
                isHaveTitle = false;
                tvUpload.setBackgroundColor(Color.parseColor("#FFB078"));
            }
        }
    };
}
