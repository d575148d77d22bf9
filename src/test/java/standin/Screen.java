package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvazo.common.mod.ModManager;
import com.belvazo.main.MainActivity;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.uagree.UAgreeManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The demo's MainActivity as the job tests work it: the window on top, its views by id name, clicks,
 * texts, new toasts and a registration through the login dialog. It holds the activity that the
 * test's launch() started, as Robolectric's shadows hold the test's dialogs and toasts.
 */
public final class Screen {

    private static ActivityController<MainActivity> controller;
    private static int toastsSeen;

    private Screen() {
    }

    /**
     * Clears the SDK's singletons (and the given classes' ones), which keep the game's activity, so each
     * test has its own; mounts the storage and starts the stand-in server, whose settings can follow.
     */
    public static StandInServer server(Class<?>... others) throws IOException {
        for (Class<?> c : new Class<?>[]{ModManager.class, UIVersionManager.class, AccountLogic.class, UAgreeManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        for (Class<?> c : others) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return new StandInServer().start();
    }

    /** Starts the demo as the system would and waits for its init toast. */
    public static ActivityController<MainActivity> launch() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        toastsSeen = 0;
        toast("初始化完成");
        return controller;
    }

    /** The window on top: a drop-down, the last dialog still showing, else the activity. */
    public static View top() {
        PopupWindow popup = shadowOf(controller.get().getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        return topDialog() != null ? topDialog().getWindow().getDecorView() : controller.get().getWindow().getDecorView();
    }

    /** The last dialog still showing, or null. */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a dialog of the class on top and returns it. */
    public static <T extends Dialog> T awaitDialog(final Class<T> type) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(topDialog());
            }
        }, 10);
        return type.cast(topDialog());
    }

    public static int id(String name) {
        return controller.get().getResources().getIdentifier(name, "id", controller.get().getPackageName());
    }

    /** The view with the id in the window on top, leaving out the pager's pages off screen. */
    public static View view(String id) {
        return find(top(), id(id));
    }

    private static View find(View v, int id) {
        if (v.getParent() instanceof ViewPager && !v.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view and lets the main looper run for 100 ms (a pager's page turn). */
    public static void click(String id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    public static void type(String id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Waits for a new toast (since launch or the last one waited for) starting with the text and returns it. */
    public static String toast(final String start) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = ShadowToast.getTextOfLatestToast();
                return ShadowToast.shownToastCount() > toastsSeen && t != null && t.startsWith(start);
            }
        }, 10);
        toastsSeen = ShadowToast.shownToastCount();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the login dialog on top (which the login or a switch opened) to show its registration
     * page with the auto-assigned account, going there from the login page.
     */
    public static void awaitRegistration() throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (view("toReg") != null && view("toReg").isShown()) {
                    view("toReg").performClick();
                }
                return view("et_account") != null && text("et_account").startsWith("37zd");
            }
        }, 10);
    }

    /** Registers the account on the registration page on top and returns the toast starting with the text. */
    public static String signUp(String name, String pwd, String toastStart) throws Exception {
        type("et_account", name);
        type("et_pwd", pwd);
        click("tv_reg");
        return toast(toastStart);
    }
}
