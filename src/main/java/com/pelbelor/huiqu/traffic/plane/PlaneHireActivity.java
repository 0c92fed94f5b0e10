/*
 * Declares views bound by id from activity_plane_hire, sets the screen title in initView, and
 * routes clicks from the back arrow, the submit text and the add-send-info text to onViewClicked,
 * which switches on the clicked view's id.
 */
package com.pelbelor.huiqu.traffic.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

public class PlaneHireActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_confrim_submit)
    TextView tvConfrimSubmit;
    @Bind(R.id.tv_hire_type)
    TextView tvHireType;
    @Bind(R.id.tv_hire_send)
    TextView tvHireSend;
    @Bind(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @Bind(R.id.rb_government)
    RadioButton rbGovernment;
    @Bind(R.id.rb_personal)
    RadioButton rbPersonal;
    @Bind(R.id.rg_invoice_header_type)
    RadioGroup rgInvoiceHeaderType;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_people_number)
    EditText etPeopleNumber;
    @Bind(R.id.tv_add_send_info)
    TextView tvAddSendInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_hire;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我要报销");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, then ButterKnife.bind fills the @Bind fields and attaches
        // the click listeners through this class's ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_confrim_submit, R.id.tv_add_send_info})
    public void onViewClicked(View view) {
        // Each case matches one of the three ids in the @OnClick list; an id outside that list
        // falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.tv_confrim_submit:
                break;
            case R.id.tv_add_send_info:
                break;
        }
    }
}
