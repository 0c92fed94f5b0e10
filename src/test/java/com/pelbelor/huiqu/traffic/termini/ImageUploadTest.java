/*
 * Checks the photo upload screen of destination 1 for signed-in member 1001. It picks two photos
 * through the gallery choice, gives a title, uploads, and then looks for the new live among the
 * member's own lives. The photos are real PNG files written to the app cache, so the screen can
 * read them through file URIs. A class-wide stub server answers both the upload and the later
 * list. That lets the list read back what the upload stored.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.Screens;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Writes a blank 40×30 PNG at full quality under the given name in the application's cache
     * directory and returns its file URI. Calling it again with the same name overwrites that
     * file.
     */
    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    @Test
    public void uploadsPhotosWithATitle() throws Exception {
        Screens.login("1001", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageUploadActivity.class).putExtra("id", "1");
        final ImageUploadActivity activity = Robolectric.buildActivity(ImageUploadActivity.class, intent).setup().get();
        RecyclerView images = (RecyclerView) activity.findViewById(R.id.rv_images);

        // the add tile, then 相册 in the dialog: the gallery hands back two photos
        Screens.click(images.getChildAt(0).findViewById(R.id.tv_add));
        // This dialog button is the gallery choice. Tapping it starts a content pick for a result,
        // which the next lines check by its GET_CONTENT action.
        Screens.click(dialog().findViewById(R.id.tv_pop_train_unbind_cancel));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        // Both photos travel as ClipData items, the shape a multi-select pick returns, rather than
        // as a single data URI.
        ClipData clip = ClipData.newRawUri("photos", photo("a.png"));
        clip.addItem(new ClipData.Item(photo("b.png")));
        picked.setClipData(clip);
        // Handing the result back adds both photos. Together with the add tile the adapter then
        // counts 2 + 1 = 3.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals(3, images.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_title)).setText("岳麓山的秋天");
        // The counter shows how many characters are still allowed. After the six-character title
        // it reads 9.
        assertEquals("可输入9个字", text(activity.getWindow().getDecorView(), R.id.tv_text_number));
        Screens.click(activity.findViewById(R.id.tv_upload));
        // The upload answer comes from the server asynchronously. The screen finishing is the sign
        // that it succeeded, so the test polls for that before going on.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(activity.isFinishing());

        // the new live waits for review among my lives
        LiveMyActivity mine = Robolectric.buildActivity(LiveMyActivity.class, new Intent().putExtra("id", "1")).setup().get();
        final RecyclerView list = (RecyclerView) mine.findViewById(R.id.rv_live_my);
        // The own-lives list fills from a server answer. The test waits for a laid-out row before
        // reading the first row's title.
        Screens.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        assertEquals("岳麓山的秋天", text(list.getChildAt(0), R.id.tv_title));
        // The first row must carry the ll_container view, the row layout the list uses for this
        // live.
        assertTrue(list.getChildAt(0).findViewById(R.id.ll_container) != null);
    }
}
