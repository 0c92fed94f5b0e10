/*
 * Collects one user's name, certificate and mobile from three fields. On submit it packs them into
 * a UsePerList and returns it, while back closes the screen with no result. Nothing is loaded or
 * fetched: initData and requestNetData are empty.
 */
package com.pelbelor.huiqu.personal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.personal.bean.UsePerList;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

/**
 * 使用人信息: name, certificate (ID card) and mobile of the person who uses the ticket, handed back
 * as "useInfo" (a UsePerList) with result code 111.
 */
public class UseInfoActivity extends BaseActivity {

    private EditText etName;
    private EditText etCertificate;
    private EditText etMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("使用人信息");
        // The three fields are read only when submit is tapped.
        etName = findViewById(R.id.et_use_name);
        etCertificate = findViewById(R.id.et_use_certificate);
        etMobile = findViewById(R.id.et_use_mobile);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_use_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UsePerList is a bean read from JSON, so it is filled the same way
                JsonObject info = new JsonObject();
                // Values are trimmed but not checked, so blank entries are returned as empty
                // strings.
                info.addProperty("name", etName.getText().toString().trim());
                info.addProperty("certificate", etCertificate.getText().toString().trim());
                info.addProperty("mobile", etMobile.getText().toString().trim());
                Intent intent = new Intent();
                // Gson maps each property by name onto the matching private field of UsePerList,
                // so these keys must equal its field names; a key that matches no field leaves
                // that field null.
                intent.putExtra("useInfo", new Gson().fromJson(info, UsePerList.class));
                // Callers match on result code 111 to read the "useInfo" extra.
                setResult(111, intent);
                finish();
            }
        });
    }

    @Override
    protected void requestNetData() {
    }
}
