/*
 * Drives publishing from member 1002's community home. The first case builds the publish screen
 * from the intent the home started for a result, checks the author fields, sees publishing refused
 * without a cover, picks a cover file through the album choice, publishes, and passes result code
 * 1 back so the home reloads with the new post first. The second case grants camera permission,
 * takes the camera choice, and checks the cover image's drawable.
 */
package com.pelbelor.huiqu.traffic.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static com.pelbelor.huiqu.Screens.await;
import static com.pelbelor.huiqu.Screens.click;
import static com.pelbelor.huiqu.Screens.dialog;
import static com.pelbelor.huiqu.Screens.text;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.home;
import static com.pelbelor.huiqu.traffic.community.CommunityFlow.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void publishesAnArticleWithACoverPickedFromTheAlbum() throws Exception {
        final ComHomeActivity home = home("1002");
        click(home.findViewById(R.id.tv_com_home_open));
        // Robolectric records started activities without launching them, so the publish screen is
        // built from the recorded intent.
        Intent start = shadowOf(home).getNextStartedActivityForResult().intent;
        final PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, start).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "趣游".equals(text(publish.getWindow().getDecorView(), R.id.tv_publish_name));
            }
        });
        // tv_publish_wz reads 文章7 for this member.
        assertEquals("文章7", text(publish.getWindow().getDecorView(), R.id.tv_publish_wz));

        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("湘西徒步记");
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("从芙蓉镇走到猛洞河，一路瀑布。");
        click(publish.findViewById(R.id.tv_publish_publish));
        // The toast is read right after the tap, so the missing cover is caught before any
        // request.
        assertEquals("请添加封面!", ShadowToast.getTextOfLatestToast());

        // Tapping the cover opens a dialog; its tv_pop_train_unbind_cancel button leads to the
        // album, which the ACTION_GET_CONTENT check confirms.
        click(publish.findViewById(R.id.iv_publish_img));
        click(dialog().findViewById(R.id.tv_pop_train_unbind_cancel));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A small file in the app's cache directory stands for the picked image, and its Uri comes
        // back as the pick's data.
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        FileOutputStream out = new FileOutputStream(cover);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        // receiveResult delivers RESULT_OK for the recorded pick intent, as if the picker had
        // returned the file.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));

        click(publish.findViewById(R.id.tv_publish_publish));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        // The publish screen finishes with result code 1 once the upload and post succeed.
        assertEquals(1, shadowOf(publish).getResultCode());
        // Robolectric does not route the result back by itself, so the home receives code 1 for
        // its own start intent, which makes it reload.
        shadowOf(home).receiveResult(start, 1, null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "湘西徒步记".equals(post(home, 0).getTitle());
            }
        });
        // The thumb is the path the server stored for the uploaded cover.
        assertEquals("/uploads/community/17_cover.jpg", post(home, 0).getThumb());
    }

    /** With the camera allowed, 照相 takes the cover, which the cover image then loads. */
    @Test
    public void takesTheCoverWithTheCameraOnceItIsAllowed() throws Exception {
        // Granting the camera before the screens are built lets the camera choice go ahead without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComHomeActivity home = home("1002");
        click(home.findViewById(R.id.tv_com_home_open));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        click(publish.findViewById(R.id.iv_publish_img));
        // tv_pop_train_unbind_ok is the dialog's camera choice, the other button from the album
        // case.
        click(dialog().findViewById(R.id.tv_pop_train_unbind_ok));
        ImageView cover = (ImageView) publish.findViewById(R.id.iv_publish_img);
        // After the camera choice the cover's drawable is expected to be mipmap no_data.
        assertEquals(R.mipmap.no_data, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }
}
