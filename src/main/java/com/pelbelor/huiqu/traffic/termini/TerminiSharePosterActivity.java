/*
 * Fills a title and a poster image from its intent extras and closes on the back arrow; it loads
 * nothing else.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

/**
 * Shows a share poster: the extras "title" and "imgUrl" (the poster image).
 */
public class TerminiSharePosterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_share_poster;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // If the extra is missing, getStringExtra returns null and that null is what GlideUtils
        // receives.
        GlideUtils.loadImageView(this, getIntent().getStringExtra("imgUrl"), (ImageView) findViewById(R.id.iv_poster));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The back arrow only finishes this page; no result is set for the caller.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void requestNetData() {
    }
}
