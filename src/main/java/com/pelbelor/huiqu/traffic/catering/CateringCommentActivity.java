/*
 * Shows a comment screen for one shop, with a star rating and up to 50 characters of text, and
 * posts the result. initData reads the shop name, image and ids from the launching Intent and
 * fills the header. initEvent keeps the rating in count, and the text watcher keeps the text in
 * temp and trims anything past 50 characters. Tapping submit builds a head/data JSON body from
 * these values and sends it through requestFoodComment. The reply's token replaces the stored
 * token, and only a head code of 0 closes the screen and shows the server message.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.FoodDelHistoryBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.RatingBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//餐饮评价页面
public class CateringCommentActivity extends BaseActivity {
    /**
     * These fields are not private because the binder class in the same package assigns them
     * directly; making one private would break that binder.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_normal3)
    RatingBar rbNormal3;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_cater_comment_img)
    ImageView ivCaterCommentImg;
    @Bind(R.id.tv_cater_comment_name)
    TextView tvCaterCommentName;
    /**
     * Holds the latest text reported by onTextChanged, and comitData sends it as the comment
     * content. It starts empty, so submitting without typing sends an empty content.
     */
    private CharSequence temp = "";
    /**
     * Starts at 5.0, so submitting without touching the stars still sends a score of 5.0;
     * onRatingChange overwrites it.
     */
    private float count = 5.0f;
    /**
     * All six come from Intent extras in initData and are null when the launching code omits a
     * key.
     */
    private String entity_id, shopImg, shopname, entityType, memberId, order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cater_comment;
    }

    @Override
    protected void initView() {
        tvTitle.setText("评价");
    }

    @Override
    protected void initData() {
        entityType = this.getIntent().getStringExtra("entity_type");
        memberId = this.getIntent().getStringExtra("memberId");
        order_id = this.getIntent().getStringExtra("order_id");

        entity_id = this.getIntent().getStringExtra("entity_id");
        shopImg = this.getIntent().getStringExtra("shopImg");
        shopname = this.getIntent().getStringExtra("shopname");
        tvCaterCommentName.setText(shopname);
        GlideUtils.loadRoundImageView(this, shopImg, ivCaterCommentImg);
    }

    @Override
    protected void initEvent() {
        // tvTextNumber is first updated by the watcher on the first edit, not when the screen
        // opens.
        etNote.addTextChangedListener(textWatcher);

        rbNormal3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {

                count = RatingCount;
            }
        });
    }

    @Override
    protected void requestNetData() {

    }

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
            // Reads the cursor before any deletion, because deleting text moves it; with no
            // selection, start and end are equal.
            int editStart = etNote.getSelectionStart();
            int editEnd = etNote.getSelectionEnd();
            final int CHARMAXNUM = 50;
            // Shows the length before trimming. The delete and setText below change the text
            // again, which reruns this method; the length is then 50, so the branch is skipped and
            // the counter ends at 50/50.
            tvTextNumber.setText(new StringBuilder().append(temp.length()).append("/50"));
            if (temp.length() > CHARMAXNUM) {
                int excess = temp.length() - CHARMAXNUM;
                // Removes the excess from just before the cursor. For example, reaching 53
                // characters with the cursor at 53 gives an excess of 3, so characters 50 to 53
                // are deleted and the cursor is placed back at 50.
                s.delete(editEnd - excess, editEnd);
                etNote.setText(s);
                etNote.setSelection(editEnd - excess);
            }

        }
    };

    /**
     * The count parameter shadows the field, so the score sent is whatever onViewClicked passes
     * in.
     */
    private  void comitData(float count){
        // Both error and successful dismiss this alert, so either outcome of the request closes
        // it.
        showAlert("加载中...", false);
        JSONObject requestParam = new JSONObject();
        JSONObject headParam = new JSONObject();
        JSONObject comment_list = new JSONObject();
        try {
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            // Converts milliseconds to whole seconds by integer division, for example 12345 ms
            // becomes "12".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", memberId);
            dataParam.put("order_id", order_id);
            JSONArray strings = new JSONArray();


            // Appending "" turns the float into text such as "5.0" or "3.5", so the score is sent
            // as a string.
            comment_list.put("score", count + "");
            comment_list.put("entity_type", entityType);
            comment_list.put("entity_id", entity_id );
            comment_list.put("content",temp);
            JSONArray comment_imgs = new JSONArray();
            comment_list.put("comment_imgs",comment_imgs);
            // The single comment is sent as a one-element array under comment_list, with an empty
            // comment_imgs array.
            strings.put(comment_list);

            dataParam.put("comment_list", strings);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestFoodComment(requestBody)
                .compose(RxSchedulersHelper.<FoodDelHistoryBean>ioMain())
                .subscribe(new RxSubscriberHelper<FoodDelHistoryBean>() {
                    @Override
                    public void error(Throwable e) {
                        // Only hides the alert; the screen stays open with no message, so the user
                        // can tap submit again.
                        dismissAlert();
                    }
                    @Override
                    public void successful(FoodDelHistoryBean bean) {
                        dismissAlert();
                        // The token is stored before the code check, so it is replaced even when
                        // the server rejects the comment.
                        BaseConfig.getInstance(CateringCommentActivity.this).setStringValue("token", bean.getHead().getToken());
                        if (bean.getHead().getCode() == 0) {
                           // finish only schedules the close, so the toast on the next line still
                           // appears; for any code other than 0 the screen stays open and no
                           // message is shown.
                           CateringCommentActivity.this.finish();
                            ToastUtils.showShortToast(CateringCommentActivity.this,bean.getHead().getMessage());
                        }
                        }
                    });


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the generated binder after the
        // base class setup in super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        // Each id maps to one action; clicks from any other view fall through with no effect.
        switch (view.getId()) {
            case R.id.tv_submit:
               comitData(count);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
