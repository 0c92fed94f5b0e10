/*
 * Follows a video from the recorder to the upload screen and then into the member's list of
 * videos, for member 1003 and spot 2. The first tap on the record button starts recording and the
 * second stops it, which starts VideoUploadActivity with the spot id and a videoPath extra. The
 * test writes bytes to that path, builds the upload screen from the same intent, gives the video a
 * title and uploads it, then opens LiveMyActivity for spot 2 and expects the new video first among
 * two.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.traffic.termini.upload.video.MovieRecorderActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void recordsAndUploadsAVideo() throws Exception {
        // Logs in as 1003 with no phone number.
        Screens.login("1003", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieRecorderActivity.class).putExtra("id", "2");
        MovieRecorderActivity recorder = Robolectric.buildActivity(MovieRecorderActivity.class, intent).setup().get();
        Screens.click(recorder.findViewById(R.id.tv_record));
        // While recording, the same button reads 停止, and tapping it again stops the recording.
        assertEquals("停止", text(recorder.getWindow().getDecorView(), R.id.tv_record));
        Screens.click(recorder.findViewById(R.id.tv_record));

        // The intent the recorder started is reused below to build the upload screen, so id and
        // videoPath reach it unchanged.
        Intent upload = shadowOf(recorder).getNextStartedActivity();
        assertEquals(VideoUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("2", upload.getStringExtra("id"));
        // what the camera recorded
        FileOutputStream out = new FileOutputStream(upload.getStringExtra("videoPath"));
        out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        out.close();

        final VideoUploadActivity activity = Robolectric.buildActivity(VideoUploadActivity.class, upload).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("橘子洲焰火");
        Screens.click(activity.findViewById(R.id.tv_upload));
        // The upload screen finishes after a successful upload, so the wait on finishing is the
        // wait for the upload.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(activity.isFinishing());

        // The list for spot 2 is built from a plain intent that carries only the id.
        LiveMyActivity mine = Robolectric.buildActivity(LiveMyActivity.class, new Intent().putExtra("id", "2")).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_live_my);
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both two items in the adapter and a row laid out, since getChildAt(0)
                // below needs a bound child view.
                return list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0;
            }
        });
        // The video just uploaded comes first in the list.
        assertEquals("橘子洲焰火", text(list.getChildAt(0), R.id.tv_title));
    }
}
