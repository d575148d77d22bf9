package com.ralrotia.floatView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.main.MainActivity;
import com.ralrotia.account.floatview.CustomerFloatMenuLayout;
import com.ralrotia.account.floatview.SqFloatViewManager;
import com.ralrotia.core.BelvaZo;
import com.ralrotia.utils.LoginInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.Waits;

/**
 * The rules the float menu rests on: the login answer decides which items show and lights their red
 * dots by a newer time; a click clears the dot; the menu needs a login.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelvaZo.isSQLoginSuccess = true;
        LoginInfoUtil.checkUrlToPopwindow("{\"uurl\":\"http://127.0.0.1:8930/float/uurl\",\"curl\":\"\",\"burl\":\"\","
                + "\"gurl\":\"http://127.0.0.1:8930/float/gurl\",\"surl\":\"\",\"switch\":\"0\"}", activity);
    }

    @After
    public void tearDown() {
        SqFloatViewManager.getInstance().hideFloatView();
        BelvaZo.isSQLoginSuccess = false;
    }

    private void answerTimes(String ru) throws Exception {
        LoginInfoUtil.checkTimeToPopwindow("{\"ru\":\"" + ru + "\",\"rc\":\"0\",\"rg\":\"0\",\"rs\":\"0\",\"rb\":\"0\"}", activity);
    }

    private SyFloatItemView item(CommonFloatMenuLayout menu, String id) {
        return (SyFloatItemView) menu.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    @Test
    public void theLoginAnswerDecidesTheItems() {
        assertTrue(SqFloatViewManager.getInstance().isShowFloat(activity));
        CommonFloatMenuLayout menu = new CommonFloatMenuLayout(activity);
        assertTrue(item(menu, "pop_user_layout").isVisible() && item(menu, "pop_gl_layout").isVisible());
        assertFalse(item(menu, "pop_lb_layout").isVisible() || item(menu, "pop_bbs_layout").isVisible()
                || item(menu, "pop_service_layout").isVisible() || item(menu, "pop_change_layout").isVisible());
        assertTrue(item(menu, "pop_screenshot_layout").isVisible());
    }

    @Test
    public void aNewerTimeLightsTheDotAndAClickClearsIt() throws Exception {
        answerTimes("100");
        CommonFloatMenuLayout menu = new CommonFloatMenuLayout(activity);
        assertTrue(item(menu, "pop_user_layout").isRedDotVisible());

        item(menu, "pop_user_layout").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseWebDialog);
        assertFalse(item(menu, "pop_user_layout").isRedDotVisible() || FloatMenuSettings.isUserRedDot(activity));

        answerTimes("100");
        assertFalse(item(new CommonFloatMenuLayout(activity), "pop_user_layout").isRedDotVisible());
        answerTimes("200");
        assertTrue(item(new CommonFloatMenuLayout(activity), "pop_user_layout").isRedDotVisible());
    }

    @Test
    public void theMenuAsksForALoginAndTheScreenshotForAListener() {
        CommonFloatMenuLayout menu = new CommonFloatMenuLayout(activity);
        item(menu, "pop_screenshot_layout").performClick();
        assertEquals("游戏未接入截图功能！", ShadowToast.getTextOfLatestToast());

        BelvaZo.isSQLoginSuccess = false;
        item(menu, "pop_user_layout").performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInitAnswerSetsTheCustomerServiceMenu() throws Exception {
        StandInServer server = new StandInServer();
        server.settings.put("float.customer", "1");
        server.start();
        BelvaZo.isSQLoginSuccess = false;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Waits.until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.shownToastCount() > 0;
                }
            }, 10);
        } finally {
            server.stop();
        }
        CustomerFloatMenuLayout menu = new CustomerFloatMenuLayout(activity);
        TextView phone = (TextView) menu.findViewById(activity.getResources().getIdentifier("btn_customer", "id", activity.getPackageName()));
        assertEquals("联系客服", phone.getText().toString());
        assertEquals(View.VISIBLE, phone.getVisibility());
    }
}
