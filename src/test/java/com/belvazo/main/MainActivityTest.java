package com.belvazo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import com.sq.data.R;

import standin.StandInServer;
import standin.Waits;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        }, 10);
    }

    private void waitFor(final String path) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.last.containsKey(path);
            }
        }, 10);
    }

    @Test
    public void initSignsItsRequestAndSaysDone() throws Exception {
        launch();
        assertEquals("初始化完成", ShadowToast.getTextOfLatestToast());
        assertEquals("1000001", server.last.get("/sdk/init").get("gid"));
    }

    @Test
    public void initFailsWithoutTheServer() throws Exception {
        server.stop();
        launch();
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initRefusedForABadSign() throws Exception {
        server.settings.put("appkey", "ANOTHER_KEY");
        launch();
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appConfigShowsGidPidAndRefer() throws Exception {
        launch();
        activity.findViewById(R.id.getappconfigBtn).performClick();
        assertEquals("gid:1000001 \npid:1\nrefer:sy_00001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleInfoReachesTheServer() throws Exception {
        launch();
        activity.findViewById(R.id.submitDataBtn).performClick();
        waitFor("/sdk/role");
        assertEquals("yourRoleName", server.last.get("/sdk/role").get("roleName"));
    }

    @Test
    public void statisticsReachTheServer() throws Exception {
        launch();
        activity.findViewById(R.id.submitStatisticsInfo).performClick();
        waitFor("/sdk/statistics");
        assertEquals("特定数据格式", server.last.get("/sdk/statistics").get("value"));
    }

    @Test
    public void backAsksAndConfirmingFinishes() throws Exception {
        launch();
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(activity.getResources().getIdentifier("tv_cancel", "id", activity.getPackageName())).performClick();
        assertTrue(!activity.isFinishing() && !exit.isShowing());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(activity.getResources().getIdentifier("tv_ensure", "id",
                activity.getPackageName())).performClick();
        assertTrue(activity.isFinishing());
    }
}
