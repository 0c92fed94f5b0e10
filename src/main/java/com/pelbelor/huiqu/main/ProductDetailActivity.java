/*
 * initView wires the back button and starts one WorkTask that fetches the detail through SDK by
 * the spot id from the intent. onSuccess fills the views from the answer's body. onFailure shows
 * the task error as a toast.
 */
package com.pelbelor.huiqu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseActivity;
import com.pelbelor.huiqu.main.bean.DetailBean;
import com.pelbelor.huiqu.main.bean.DetailMainBean;
import com.pelbelor.huiqu.sdk.SDK;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import org.aisen.android.network.task.TaskException;
import org.aisen.android.network.task.WorkTask;

/**
 * A product's (spot's) detail, opened with its "shop_spot_id": image, title, price, address and
 * description.
 */
public class ProductDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initView() {
        findViewById(R.id.top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        new WorkTask<Void, Void, DetailMainBean>() {
            @Override
            public DetailMainBean workInBackground(Void... voids) throws TaskException {
                // A missing extra passes null as the id.
                return SDK.newInstance(ProductDetailActivity.this).getProductDetail(getIntent().getStringExtra("shop_spot_id"));
            }

            @Override
            protected void onSuccess(DetailMainBean bean) {
                // The price is shown with a ￥ prefix, so "88" shows as ￥88.
                DetailBean detail = bean.getBody();
                // No body means nothing to show: a toast appears and the views keep their layout
                // text.
                if (detail == null) {
                    ToastUtils.showShortToast(ProductDetailActivity.this, "暂无数据！");
                    return;
                }
                ((TextView) findViewById(R.id.top_title)).setText(detail.getTitle());
                ((TextView) findViewById(R.id.tv_product_price)).setText("￥" + detail.getShop_price());
                ((TextView) findViewById(R.id.tv_product_address)).setText(detail.getAddress());
                ((TextView) findViewById(R.id.tv_product_desc)).setText(detail.getDesc());
                // A null image URL becomes an empty string before it reaches GlideUtils.
                GlideUtils.loadImageView(ProductDetailActivity.this, detail.getBig_img() == null ? "" : detail.getBig_img(), (ImageView) findViewById(R.id.iv_product_img));
            }

            @Override
            protected void onFailure(TaskException exception) {
                // The task error's own message is shown as is.
                ToastUtils.showShortToast(ProductDetailActivity.this, exception.getMessage());
            }
        }.execute();
    }
}
