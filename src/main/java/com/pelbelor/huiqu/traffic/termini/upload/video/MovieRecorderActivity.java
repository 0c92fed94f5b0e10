/*
 * Records video and sound from the default camera into an MP4 file in the cache folder, with the
 * preview drawn on a SurfaceView, then passes that file's path and the incoming "id" extra to
 * VideoUploadActivity. One button toggles recording, and a null recorder field means idle:
 * startRecord creates the recorder and stopRecord ends it. release frees whatever recorder and
 * camera are held, and it also runs on pause, so the camera is given back whenever the screen is
 * paused.
 */
package com.pelbelor.huiqu.traffic.termini.upload.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.termini.VideoUploadActivity;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.File;

/**
 * 录制视频: records with the camera through MediaRecorder into the cache folder, the preview on
 * sv_recorder; stopping hands the file to VideoUploadActivity with the destination's "id".
 */
public class MovieRecorderActivity extends BaseActivity {

    private SurfaceView svRecorder;
    private TextView tvRecord;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_recorder;
    }

    @Override
    protected void initView() {
        svRecorder = findViewById(R.id.sv_recorder);
        tvRecord = findViewById(R.id.tv_record);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // The file name is fixed once per screen, so a new recording after a too-short or paused
        // one writes into the same file.
        videoFile = new File(getCacheDir(), "live_" + System.currentTimeMillis() + ".mp4");
    }

    @Override
    protected void initEvent() {
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startRecord and release null the recorder on every failure or stop, so this test
                // keeps the button's state right.
                if (mediaRecorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
    }

    @Override
    protected void requestNetData() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together as soon as the first missing one is
                // found, and checking stops there.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
    }

    private void startRecord() {
        try {
            // MediaRecorder can only take a camera that has been unlocked, so the camera is opened
            // and unlocked before the recorder is built.
            camera = Camera.open();
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs its setters in this order: the sources, then the output format,
            // then the encoders and the file, then prepare and start. A different order makes the
            // calls throw IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(videoFile.getPath());
            mediaRecorder.setPreviewDisplay(svRecorder.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            tvRecord.setText("停止");
        } catch (Exception e) {
            // A failure anywhere in opening, configuring or starting frees what was acquired so
            // far and leaves the recorder null, so the next tap tries again from the start.
            release();
            ToastUtils.showShortToast(this, "无法录制视频");
        }
    }

    private void stopRecord() {
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was written, for
            // example on a tap right after starting.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before anything was recorded
            release();
            // The button is reset so the next tap starts a fresh recording.
            tvRecord.setText("录制");
            ToastUtils.showShortToast(this, "录制时间太短");
            return;
        }
        // The recorder and camera are released before the upload screen opens, so the file is
        // finished and the camera is free.
        release();
        Intent intent = new Intent(this, VideoUploadActivity.class);
        intent.putExtra("videoPath", videoFile.getPath());
        intent.putExtra("id", id);
        startActivity(intent);
        finish();
    }

    private void release() {
        // Each part is released only if it is held and is then nulled, so calling release twice or
        // with nothing open does nothing.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing during a recording drops it without calling stop and without going on to upload.
        release();
        tvRecord.setText("录制");
    }
}
