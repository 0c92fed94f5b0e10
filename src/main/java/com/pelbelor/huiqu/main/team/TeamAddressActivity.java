/*
 * initView wires the back button and list taps, then loads the feed once through Retrofit with
 * page 1, num 1 and the saved member's id. The answer's des list becomes both the row labels and
 * the lookup for taps. Rows and areas stay aligned by index because the names are built from areas
 * in order.
 */
package com.pelbelor.huiqu.main.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.bean.response.community.DynamicListBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks an area: lists the community feed's areas with the one in "desprovinceid" checked. A tap
 * hands the picked area back (desprovinceid, desProvinceName) and returns to the screen that opened
 * it ("from").
 */
public class TeamAddressActivity extends BaseActivity {

    private ListView lvTeamAddress;
    /**
     * Empty until the load succeeds, so the list has no rows to tap before then; the answer
     * replaces it rather than adding to it.
     */
    private List<DynamicListBean.BodyBean.DesBean> areas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_address;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvTeamAddress = (ListView) findViewById(R.id.lv_team_address);
        lvTeamAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The id is turned into text here, the same form used below to find the checked
                // row.
                intent.putExtra("desprovinceid", String.valueOf(areas.get(position).getDesProvinceId()));
                intent.putExtra("desProvinceName", areas.get(position).getDesProvinceName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The member must have been saved under "user_info", because
        // entity.getBody().getMember_id() is read from it directly.
        RegisterEntity entity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("num", "1");
        params.put("memberid", entity.getBody().getMember_id());
        RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class)
                .requestDynamics(params)
                .compose(RxSchedulersHelper.<DynamicListBean>ioMain())
                .subscribe(new RxSubscriberHelper<DynamicListBean>() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShortToast(TeamAddressActivity.this, "加载失败！");
                    }

                    @Override
                    public void successful(DynamicListBean bean) {
                        // Any code other than 1 shows the server's msg as a toast and leaves the
                        // list as it was.
                        if (bean.getCode() != 1) {
                            ToastUtils.showShortToast(TeamAddressActivity.this, bean.getMsg());
                            return;
                        }
                        areas = bean.getBody().getDes();
                        List<String> names = new ArrayList<>();
                        for (DynamicListBean.BodyBean.DesBean area : areas) {
                            names.add(area.getDesProvinceName());
                        }
                        // Single-choice rows show a check mark, which setItemChecked sets below.
                        lvTeamAddress.setAdapter(new ArrayAdapter<>(TeamAddressActivity.this,
                                android.R.layout.simple_list_item_single_choice, names));
                        String current = getIntent().getStringExtra("desprovinceid");
                        for (int i = 0; i < areas.size(); i++) {
                            // Both sides are compared as strings, so area id 12 matches an extra
                            // of "12". A missing extra is null and matches no row, so nothing is
                            // checked.
                            if (String.valueOf(areas.get(i).getDesProvinceId()).equals(current)) {
                                lvTeamAddress.setItemChecked(i, true);
                            }
                        }
                    }
                });
    }
}
