/*
 * Plays one video from the intent's "url" extra in a VideoView with a MediaController for pause
 * and seek. The view is found in initView, given its source in initData, given controls in
 * initEvent and started in requestNetData.
 */
package com.pelbelor.huiqu.traffic.termini.play;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;

/**
 * 视频播放: plays the video at the "url" extra with the system's playback controls.
 */
public class VideoPlayerDetailedActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
    }

    @Override
    protected void initData() {
        // videoView must already have been found by initView, since this line uses it.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
    }

    @Override
    protected void initEvent() {
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void requestNetData() {
        videoView.start();
    }
}
