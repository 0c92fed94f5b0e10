/*
 * Shows a title and a block of ticket text taken from the launching intent, and closes itself when
 * the back button is pressed.
 */
package com.pelbelor.huiqu.main;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;

public class TicketInfoActivity extends BaseActivity {

    @Bind(R.id.tv_ticke_info)
    TextView tvTickeInfo;
    @Bind(R.id.top_left)
    LinearLayout topLeft;
    @Bind(R.id.top_title)
    TextView topTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticketinfo;
    }

    @Override
    public void initView() {
        // Both extras are read as strings; a missing one yields null, which a TextView shows as
        // empty text.
        String info = getIntent().getStringExtra("info");
        String title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        tvTickeInfo.setText(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and attaches the back-button click through the generated
        // binder.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.top_left)
    public void onViewClicked() {
        finish();
    }
}
