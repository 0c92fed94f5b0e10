/*
 * Lets the user pick up to nine images from the camera or album, give them a title of at most 15
 * characters, and publish them in two network steps. Picked files go into imagesData, while
 * listData mirrors them for the grid adapter and ends with an add placeholder. Upload first sends
 * the files as multipart parts. When the server answers status "0", the returned paths are posted
 * as JSON together with the title, the id from the launching intent and the user id, and a zero
 * head code closes the screen. The loading alert opened before the first request is dismissed by
 * whichever step ends the chain.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.adapter.recycleview.ImagesUploadAdapter;
import com.pelbelor.huiqu.traffic.catering.bean.ImageUploadTestBean;
import com.pelbelor.huiqu.traffic.catering.listener.RVDeleteClickListener;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.UploadImageBean;
import com.pelbelor.huiqu.traffic.termini.upload.photo.CustomHelper;
import com.pelbelor.huiqu.traffic.termini.upload.photo.TakePhotoBaseActivity;
import com.pelbelor.huiqu.traffic.utils.BitmapUtil;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.dividerline.DividerItemDecoration;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadActivity extends TakePhotoBaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;
    @Bind(R.id.rv_images)
    RecyclerView rvImages;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Bottom sheet for choosing camera or album. It is built once in initView and shown when a
     * grid click still has room for more images.
     */
    private Dialog takePhotoDialog;
    /**
     * Set only by the title watcher. While it is false, the upload click just shows a toast.
     */
    private boolean isHaveTitle = false; //是否输入了标题
    /**
     * Grid items. Type 1 holds a picked file, and type 0 with a null file is the add slot. The add
     * slot stays last, so every position before it matches the same index in imagesData.
     */
    private List<ImageUploadTestBean> listData = new ArrayList<>();

    /**
     * Files sent on upload, in the same order as the type-1 items of listData. Picking and
     * deleting always update both lists together.
     */
    private List<File> imagesData = new ArrayList<>();
    private ImagesUploadAdapter imagesUploadAdapter;
    /**
     * Maximum number of images. The album picker is asked only for the free slots, and grid clicks
     * at this count just report it.
     */
    private int selectCount = 9;
    /**
     * Read from the launching intent's "id" extra and sent as data.id when the uploaded paths are
     * registered.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_upload;
    }

    @Override
    protected void initView() {
        tvTitle.setText("图片上传");

        // click() shows this dialog, so it has to be built before the first grid click.
        creatHeaderDialog();
    }

    @Override
    protected void initData() {
        // Reads the target id and seeds listData with a lone add placeholder, so the empty grid
        // still shows one tappable cell.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        //默认数据
        listData.add(new ImageUploadTestBean(0,null));

    }

    @Override
    protected void initEvent() {
        etTitle.addTextChangedListener(textWatcher);
        // Four columns per row. Nine images plus the add cell make ten items, which fill three
        // rows.
        GridLayoutManager layoutManage = new GridLayoutManager(getApplicationContext(),4);
        rvImages.setLayoutManager(layoutManage);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this);
        rvImages.addItemDecoration(itemDecoration);
        imagesUploadAdapter = new ImagesUploadAdapter(this, listData);
        imagesUploadAdapter.setRVDeleteClickListener(new RVDeleteClickListener() {
            @Override
            public void clickDelete(int position) {
                // Removes the same index from both lists. This keeps them aligned because the
                // placeholder sits after every image.
                imagesData.remove(position);
                listData.remove(position);
                imagesUploadAdapter.refreshData(listData);
            }

            @Override
            public void click(View v, int position) {
                // With 9 files, a tap only reports the count. Below 9 it opens the source sheet;
                // with 4 files, the album then asks for 9 - 4 = 5 more.
                if (imagesData.size() == selectCount){
                    ToastUtils.showShortToast(ImageUploadActivity.this , "已选择"+selectCount+"张图片");
                } else {
                    takePhotoDialog.show();
                }
            }
        });
        rvImages.setAdapter(imagesUploadAdapter);
    }

    @Override
    protected void requestNetData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload:
                // The upload starts only once the title watcher has set isHaveTitle.
                if (isHaveTitle) {
                    uploadLiveImages();
                } else {
                    ToastUtils.showShortToast(this, "请输入图片标题");
                }
                break;
        }
    }

    //TakePhoto 回调
    @Override
    public void takeSuccess(TResult result) {
        // Swaps the trailing placeholder for the picked images, then re-appends it: [a, b, +] with
        // two new picks becomes [a, b, c, d, +]. Each image is stored by its compressed path. A
        // null or empty result only shows a toast.
        if (result != null) {
            ArrayList<TImage> images = result.getImages();
            if (images != null && images.size() > 0) {
                listData.remove(listData.size() - 1);
                for (TImage image : images) {
                    File file = new File(image.getCompressPath());
                    imagesData.add(file); //添加到请求图片数据列表中

                    listData.add(new ImageUploadTestBean(1, file));
                }

                LogUtils.e("当前存放的图片文件数量： " + imagesData.size());
                listData.add(new ImageUploadTestBean(0, null));
                imagesUploadAdapter.refreshData(listData);

            } else {
                ToastUtils.showShortToast(this, "未选择图片");
            }

        } else {
            ToastUtils.showShortToast(this, "未选择图片");
        }
    }

    /**
     * Failure and cancel only log, leaving both lists and the grid unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        //失败
        LogUtils.e("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        //取消
        LogUtils.e(getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * The last text seen by onTextChanged. afterTextChanged measures this value's length, not the
     * Editable it receives.
     */
    private CharSequence temp;//当前输入的文本

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int editStart = etTitle.getSelectionStart();
            int editEnd = etTitle.getSelectionEnd();
            final int CHARMAXNUM = 15;
            // The remaining count is 15 minus the length, so 12 characters show 可输入3个字 and 16
            // characters show -1 before trimming.
            tvTextNumber.setText("可输入" + (CHARMAXNUM - temp.length()) + "个字");
            // 限制字数
            if (temp.length() > CHARMAXNUM) {
                // Above 15 characters, the character just before the cursor is removed and the
                // cursor moves back one place. These edits re-enter the watcher, which recomputes
                // the counter and the flag for the shortened text.
                s.delete(editStart - 1, editEnd);
                etTitle.setText(s);
                etTitle.setSelection(editStart - 1);
            } else if (temp.length() > 0) {
                // Any non-empty title enables upload and paints the button strong orange. Clearing
                // the title disables upload and restores the pale color.
                isHaveTitle = true;
                tvUpload.setBackgroundColor(Color.parseColor("#EB6100"));
            } else if (temp.length() == 0) {
                isHaveTitle = false;
                tvUpload.setBackgroundColor(Color.parseColor("#FFB078"));
            }
        }
    };


    /**
     * 提交上传图片
     */

    private void uploadLiveImages() {
        // The loading alert stays up until the upload fails or the callbacks of requestAddFile end
        // the chain.
        showAlert("...正在加载...", true);

        // Every picked file is compressed and turned into a multipart part before the request is
        // built.
        List<MultipartBody.Part> parts = files2Parts(imagesData);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("code", toRequestBody("01-200-102"));
        LogUtils.e(params.toString() + "/////" + parts.toString());
        RetrofitApiService netWorkService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        // The call sends the "01-200-102" code as its own plain-text body alongside the image
        // parts.
        netWorkService.uploadLiveImages(ImageUploadActivity.toRequestBody("01-200-102"), parts)
                .compose(RxSchedulersHelper.<UploadImageBean>ioMain())
                .subscribe(new RxSubscriberHelper<UploadImageBean>() {
                    @Override
                    public void error(Throwable e) {

                        dismissAlert();
                        ToastUtils.showShortToast(ImageUploadActivity.this, "上传图片失败！");
                    }

                    @Override
                    public void successful(UploadImageBean bean) {
                        if (bean != null) {
                            String code = bean.getStatus();
                            // On status "0", dismissing the alert is left to requestAddFile, so
                            // this branch returns before the shared dismissAlert below.
                            if ("0".equals(code)) {
                                requestAddFile(bean.getPath()); //添加文件
                                return;
                            } else {
                                ToastUtils.showShortToast(ImageUploadActivity.this, bean.getMessage());
                            }
                        } else {
                            ToastUtils.showShortToast(ImageUploadActivity.this, "上传图片失败！");
                        }
                        dismissAlert();

                    }

                });

    }

    //添加文件
    private void requestAddFile(List<String> path) {
        // Builds a JSON body and posts it. Its head holds the token, a seconds timestamp, the
        // version and the platform; its data holds id, type 2, the uploaded urls, the trimmed
        // title and the user id. The token is read from BaseConfig, with "" as the default.
        try {
            JSONObject json = new JSONObject();
            JSONObject head = new JSONObject();
            head.put("token", BaseConfig.getInstance(ImageUploadActivity.this).getStringValue("token", ""));
            // Seconds since the epoch, as a string: 1234567 ms becomes "1234".
            head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            head.put("version", "1.2.0");
            head.put("platform", "20");
            JSONObject data = new JSONObject();
            data.put("id", id);
            data.put("type", 2);
            JSONArray urls = new JSONArray();
            for (String videoUrl : path) {
                urls.put(videoUrl);
            }
            data.put("urls", urls);//路径
            data.put("title", etTitle.getText().toString().trim());//标题

            // The user id comes from the saved "user_info" RegisterEntity object.
            data.put("user_id", SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class).getBody().getMember_id());

            json.put("head", head);
            json.put("data", data);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

            RetrofitApiService netWorkService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            netWorkService.requestAddFile(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {

                        @Override
                        public void error(Throwable e) {

                            dismissAlert();
                            ToastUtils.showShortToast(ImageUploadActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean bean) {
                            // Dismisses first, because every outcome of this last step ends the
                            // loading state.
                            dismissAlert();
                            if (bean != null) {
                                AddVideoBean.HeadBean head = bean.getHead();
                                if (head != null) {
                                    // The response token replaces the stored one before the code
                                    // is checked, so a failing code still refreshes it.
                                    BaseConfig.getInstance(ImageUploadActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // A code that parses to 0 closes the screen. Any other code
                                    // shows the server's message.
                                    if (Integer.parseInt(code) == 0) {
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast(ImageUploadActivity.this, head.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShortToast(ImageUploadActivity.this, "请求失败");
                                }
                            } else {
                                ToastUtils.showShortToast(ImageUploadActivity.this, "请求失败");
                            }
                        }

                    });
        } catch (JSONException e) {
            // A JSONException while building the body is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Wraps a string as a text/plain request body, used for the "01-200-102" code of the upload.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    public List<MultipartBody.Part> files2Parts(List<File> filePaths) {
        List<MultipartBody.Part> parts = new ArrayList<>(filePaths.size());
        for (File file : filePaths) {
            String filePath = BitmapUtil.compressImage(file.getAbsolutePath());
            File mf = new File(filePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mf);
            MultipartBody.Part part = MultipartBody.Part.createFormData(mf.getName(), mf.getName(), requestBody);
            parts.add(part);
        }

        return parts;
    }


    /**
     * 选择图片来源对话框
     */
    private void creatHeaderDialog() {
        // Reuses the ok and cancel views of pop_train_unbind as the two source buttons: the ok
        // view is labeled 照相 and the cancel view 相册.
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_train_unbind, null);
        TextView btn_photo = (TextView) layout.findViewById(R.id.tv_pop_train_unbind_ok);
        TextView btn_camera = (TextView) layout.findViewById(R.id.tv_pop_train_unbind_cancel);
        btn_photo.setText("照相");
        btn_camera.setText("相册");

        takePhotoDialog = showDownDialog(R.style.BottomDialog, layout);

        // The 照相 button passes a count of 1 to CustomHelper.setTakePhotoConfig, then closes the
        // sheet.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //配置上传接收的配置
                CustomHelper.setTakePhotoConfig(getTakePhoto(), 1, 0, false, true, false, false, true);
                takePhotoDialog.dismiss();

            }
        });

        // The 相册 button passes the free slots, selectCount minus the picked count (9 - 4 = 5 with
        // four files), then closes the sheet.
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //配置上传接收的配置
                CustomHelper.setTakePhotoConfig(getTakePhoto(), selectCount - imagesData.size(), 1, false, true, false, true, true);
                takePhotoDialog.dismiss();
            }
        });

    }

    /**
     * Builds a bottom-anchored dialog as wide as the screen, with its height set to the content's
     * measured height. measure(0, 0) passes unspecified specs, so the view reports its natural
     * size.
     */
    @Override
    public Dialog showDownDialog(int styleId, View view) {
        Dialog shareDialog = new Dialog(this, styleId);
        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        lp.height = height;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        return shareDialog;
    }
}
