/*
 * Wraps an Android Dialog built from dialog_share and pinned full width to the bottom of the
 * screen. Each share option first dismisses the dialog, then calls the matching listener method if
 * a listener is present at that moment.
 */
package com.pelbelor.huiqu.traffic.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;

/**
 * Bottom share sheet: 微信 or 海报, reported to the ShareClickListener, or 取消. Build it with
 * builder(), then show(); the listener may be set after it is shown.
 */
public class ShareDiaog {

    private Context context;
    /**
     * Null until builder runs; each builder call replaces it with a new dialog and new views.
     */
    private Dialog dialog;
    private ShareClickListener shareClickListener;

    public ShareDiaog(Context context) {
        this.context = context;
    }

    public ShareDiaog builder() {
        // Inflated without a parent, so the root's own layout params are dropped and the window
        // size set below takes their place; the root has to be a LinearLayout for the cast.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        TextView tvWechat = (TextView) root.findViewById(R.id.tv_share_wechat);
        TextView tvHaiBao = (TextView) root.findViewById(R.id.tv_share_haibao);
        TextView tvCancel = (TextView) root.findViewById(R.id.tv_share_cancel);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full width and only as tall as the content, held to the bottom edge by the gravity set
        // above.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, so it is gone whatever the listener does next.
                dialog.dismiss();
                if (shareClickListener != null) {
                    shareClickListener.shareWechat();
                }
            }
        });
        tvHaiBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (shareClickListener != null) {
                    shareClickListener.shareHaiBao();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; no listener method is called.
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // builder has to have run first; otherwise dialog is still null here.
        dialog.show();
    }

    public void setShareClickListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public interface ShareClickListener {
        void shareWechat();

        void shareHaiBao();
    }
}
