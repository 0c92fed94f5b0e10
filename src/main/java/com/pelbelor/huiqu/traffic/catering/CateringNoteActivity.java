/*
 * Collects a short free-text note and returns it to the screen that started this one. A text
 * watcher shows the count as n/50, removes typing beyond 50 characters and records whether any
 * text is present. Submit returns the trimmed text under the "note" extra with RESULT_OK, or shows
 * a toast when the field is empty. The caller's name, passed as the "type" extra, only chooses the
 * submit button background.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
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
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.utils.ToastUtils;

public class CateringNoteActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_note)
    EditText etNote;
    @Bind(R.id.tv_text_number)
    TextView tvTextNumber;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * True once the field holds at least one character; only the text watcher sets it and only
     * submit reads it.
     */
    private boolean isHaveNote;
    /**
     * The latest text reported by onTextChanged; afterTextChanged measures its length.
     */
    private CharSequence temp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_note;
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加备注");
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // Any other or missing "type" value keeps the background set in the layout.
        if ("CateringSubmitOrderActivity".equals(type)){
            tvSubmit.setBackgroundResource(R.drawable.catering_note_submit_bg);
        } else if ("SpecialPreviewActivity".equals(type)){
            tvSubmit.setBackgroundResource(R.drawable.special_note_submit_bg);
        }
    }

    @Override
    protected void initEvent() {
        etNote.addTextChangedListener(textWatcher);
    }

    @Override
    protected void requestNetData() {

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // 编辑框光标的位置
            int editStart = etNote.getSelectionStart();
            int editEnd = etNote.getSelectionEnd();
            // 字数限制
            int CHARMAXNUM = 50;
            StringBuilder sb = new StringBuilder();
            sb.append(temp.length());
            sb.append("/50");
            tvTextNumber.setText(sb);
            // 如果字数超过限制，则将超过部分删除
            if (temp.length() > CHARMAXNUM) {
                // Example: with 50 characters and the cursor at the end, typing one more gives
                // length 51, so the range 50 to 51 before the cursor is deleted. That deletion
                // runs the watcher again with 50 characters, which sets the counter to 50/50 and
                // sets isHaveNote. A paste that goes past the limit loses one character before the
                // cursor on each pass until the length is 50.
                editable.delete(editStart - 1, editEnd);
            }else if (temp.length() > 0){
                isHaveNote = true;
            } else if (temp.length() == 0){
                isHaveNote = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving by back sets no result, so the caller receives RESULT_CANCELED with no
                // note.
                finish();
                break;
            case R.id.tv_submit:
                // Whitespace alone counts as text here, so a note that looks blank passes and an
                // empty string is returned after trim.
                if (isHaveNote){
                    String note = etNote.getText().toString().trim();

                    // The result intent carries only the "note" extra, which the caller reads when
                    // it gets the activity result.
                    Intent intent = new Intent();
                    intent.putExtra("note",note);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(this,"请输入备注！");
                }

                break;
        }
    }
}
