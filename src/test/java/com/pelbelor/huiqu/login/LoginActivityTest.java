/*
 * Robolectric tests of the login screen against the test server, which is started once for the
 * class. signIn fills the mobile and password and taps login. Each test then runs the main looper
 * through StubServerRule.waitFor until the reply's effect shows. A correct password must finish
 * the activity and leave the member under USER_INFO. A wrong one must show the error toast, keep
 * the screen open and save nothing.
 */
package com.pelbelor.huiqu.login;

import android.widget.EditText;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.StubServerRule;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.utils.Constants;
import com.pelbelor.huiqu.utils.SaveObjectUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private LoginActivity signIn(String mobile, String password) {
        // setup takes the activity through create, start and resume, so its views and click
        // listener exist before the fields are filled.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    @Test
    public void signInSavesTheMemberAndCloses() throws Exception {
        final LoginActivity activity = signIn("13800000002", "abc123");
        // The reply arrives through the main looper, so the test waits for isFinishing instead of
        // checking at once.
        StubServerRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        RegisterEntity saved = SaveObjectUtils.getInstance(activity).getObject(Constants.USER_INFO, RegisterEntity.class);
        // The member id is not part of the input; it comes from the server's answer and is read
        // back through SaveObjectUtils the same way the app stores it.
        assertEquals("1002", saved.getBody().getMember_id());
        assertEquals("13800000002", saved.getBody().getMobile());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingSaved() throws Exception {
        LoginActivity activity = signIn("13800000002", "abc124");
        StubServerRule.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any toast and checks its text afterwards, so a different message fails
                // the assertion rather than timing out.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // getObject returns null when nothing is stored under the key, so this shows the refused
        // login wrote nothing.
        assertNull(SaveObjectUtils.getInstance(activity).getObject(Constants.USER_INFO, RegisterEntity.class));
    }
}
