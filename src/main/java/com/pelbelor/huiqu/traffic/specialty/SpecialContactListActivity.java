/*
 * Lists the user's saved addresses and lets them pick one, which is set as default on the server
 * and then returned to the caller. requestNetData shows the loading state and posts the list
 * request, whose callback fills contactListData or switches msvStatus to the empty or error view.
 * Tapping a row posts a set-default request for that row, and on code 0 the row goes back as
 * "addressData". A new contact is created through SpecialNewContactActivity with request code 1,
 * and a RESULT_OK reply reloads the list. Both requests send the same head block and save the
 * token each response returns.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.specialty.adapter.SpecialContactAdapter;
import com.pelbelor.huiqu.traffic.specialty.bean.SpecialContactBean;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.widget.dividerline.SpecialContactDecoration;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功　　能：特产——联系人列表
 */
public class SpecialContactListActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_contact_list)
    RecyclerView rvContactList;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;

    /**
     * The adapter holds this same list, so it is updated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SpecialContactBean.DataBean.ListBean> contactListData = new ArrayList<>();
    private SpecialContactAdapter specialContactAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_contact_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择地址");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        rvContactList.setHasFixedSize(true);
        // Rows are laid out as a vertical list and decorated by SpecialContactDecoration.
        rvContactList.setLayoutManager(new LinearLayoutManager(this));
        rvContactList.addItemDecoration(new SpecialContactDecoration(this));
        specialContactAdapter = new SpecialContactAdapter(this, R.layout.item_special_contact_list, contactListData);
        specialContactAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The row is looked up in contactListData at tap time, so it matches what the
                // adapter currently shows.
                SpecialContactBean.DataBean.ListBean listBean = contactListData.get(postion);
                String id = listBean.getId();
                String user_id = listBean.getUser_id();
                // The position is passed along so the success callback can return that same row.
                requestDefaultAddress(postion, id, user_id);
            }
        });
        rvContactList.setAdapter(specialContactAdapter);
    }

    @Override
    protected void requestNetData() {
        // The loading view stays until the list response switches msvStatus to content, empty or
        // error.
        msvStatus.showLoading();
        //请求联系人
        requestAddressLists();
    }


    @OnClick({R.id.iv_back, R.id.tv_creat_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //新建联系人
            case R.id.tv_creat_contact:
                Intent newContactIntent = new Intent(this, SpecialNewContactActivity.class);
                // Request code 1 is the one onActivityResult checks to reload the list.
                startActivityForResult(newContactIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply reloads, so backing out of the new-contact screen leaves the list
        // as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            requestAddressLists();
        }
    }

    //联系人接口请求
    private void requestAddressLists() {
        try {
            // This showAlert is matched by dismissAlert in both the error and successful
            // callbacks.
            showAlert(null, false);
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            // time is in whole seconds: 1234567 ms becomes "1234".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            // The user id comes from the user_info object cached by SaveObjectUtils, read as a
            // RegisterEntity.
            dataParam.put("user_id", SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class).getBody().getMember_id());
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);

            // The body is a JSON object with a head block (token, time, version, platform) and a
            // data block holding user_id.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestAddressLists(requestBody).compose(RxSchedulersHelper.<SpecialContactBean>ioMain()).subscribe(new RxSubscriberHelper<SpecialContactBean>() {
                @Override
                public void error(Throwable e) {
                    dismissAlert();
                    // On failure the error view is shown and the previous contactListData is left
                    // untouched.
                    msvStatus.showError();

                }

                @Override
                public void successful(SpecialContactBean result) {
                    dismissAlert();
                    if (result != null) {
                        SpecialContactBean.HeadBean head = result.getHead();
                        // The returned token is stored before the code is checked, so the next
                        // request's head carries it even when this one reported a failure.
                        BaseConfig.getInstance(SpecialContactListActivity.this).setStringValue("token", head.getToken());
                        // The head code must be an integer string: 0 means success, and any other
                        // value shows the server's message with the empty view.
                        if (Integer.parseInt(head.getCode()) == 0) {
                            SpecialContactBean.DataBean data = result.getData();
                            if (data != null) {
                                List<SpecialContactBean.DataBean.ListBean> list = data.getList();
                                // The old rows are replaced only when the new list has at least
                                // one entry.
                                if (list != null && list.size() > 0) {
                                    contactListData.clear();
                                    contactListData.addAll(list);
                                    // The adapter shares contactListData, so this one notify
                                    // redraws every replaced row.
                                    specialContactAdapter.notifyDataSetChanged();
                                    msvStatus.showContent();
                                } else {
                                    msvStatus.showEmpty();
                                    ToastUtils.showShortToast(SpecialContactListActivity.this, "暂无联系人");
                                }
                            } else {
                                msvStatus.showEmpty();
                                ToastUtils.showShortToast(SpecialContactListActivity.this, "联系人数据为空");
                            }
                        } else {
                            msvStatus.showEmpty();
                            ToastUtils.showShortToast(SpecialContactListActivity.this, head.getMessage());
                        }
                    } else {
                        msvStatus.showEmpty();
                        ToastUtils.showShortToast(SpecialContactListActivity.this, "联系人数据为空");
                    }
                }
            });
        } catch (JSONException e) {
            // A JSONException while building the body is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    //设置默认联系人接口
    private void requestDefaultAddress(final int position, String id, String user_id) {
        // Uses the same head block as the list request, but the data carries the tapped row's own
        // user_id and id instead of the cached member id.
        try {
            showAlert(null, false);
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            headParam.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");

            JSONObject dataParam = new JSONObject();
            dataParam.put("user_id", user_id);
            dataParam.put("id", id);
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestDefaultAddress(requestBody).compose(RxSchedulersHelper.<AddVideoBean>ioMain()).subscribe(new RxSubscriberHelper<AddVideoBean>() {
                @Override
                public void error(Throwable e) {
                    dismissAlert();
                    // On failure the screen stays open so another row can be tapped.
                    ToastUtils.showShortToast(SpecialContactListActivity.this, "设置失败");
                }

                @Override
                public void successful(AddVideoBean result) {
                    dismissAlert();
                    if (result != null) {
                        AddVideoBean.HeadBean head = result.getHead();
                        // As in the list request, the token is saved whatever the code.
                        BaseConfig.getInstance(SpecialContactListActivity.this).setStringValue("token", head.getToken());
                        if (Integer.parseInt(head.getCode()) == 0) {
                            // Once the server accepts, the row is read again by position and sent
                            // back with RESULT_OK under "addressData".
                            SpecialContactBean.DataBean.ListBean listBean = contactListData.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("addressData", listBean);
                            setResult(RESULT_OK, intent);
                            // finish after setResult hands addressData back to the activity that
                            // started this one.
                            finish();
                        } else {
                            // A non-zero code keeps the screen open and shows the server's
                            // message.
                            ToastUtils.showShortToast(SpecialContactListActivity.this, head.getMessage());
                        }
                    } else {
                        ToastUtils.showShortToast(SpecialContactListActivity.this, "联系人数据为空");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
