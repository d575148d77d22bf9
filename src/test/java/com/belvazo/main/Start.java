package com.belvazo.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AccountRoutes;
import standin.ShadowSmsService;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the real MainActivity under Robolectric with the stand-in server, plays the steps
 * given in -Dsteps ("click <id>; type <id> <text>; back; wait <seconds>"; "code <id> <phone>" types the code the
 * stand-in sent to that phone; "sms [from]" hands the SMS the app sent to the stand-in as the carrier would;
 * "grant" allows the permissions the app asked for; "row <list id> <n>" clicks a list's n-th row; "page finished"
 * and "js <fee method> [args]" play the web page on top, its loading and its "fee" bridge, e.g. the agreement's
 * "js enClose 1 ok") on the window on top, and prints after each step what a person would see.
 * -Dstandin.off=true leaves the server off.
 * Its name keeps it out of `mvn test`: run it with `mvn -q test -Dtest=Start -Dsteps="..."`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmsService.class)
public class Start {

    /** Thrown in place of System.exit, which the demo's logout calls. */
    static class ExitCalled extends SecurityException {
    }

    private Activity activity;
    private int toastsSeen;
    private final List<Dialog> dialogsSeen = new ArrayList<Dialog>();

    @Test
    public void run() throws Exception {
        StandInServer server = Boolean.getBoolean("standin.off") ? null : new StandInServer().start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            pass(2);
            show("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                if (step.trim().length() > 0) {
                    try {
                        play(step.trim());
                    } catch (ExitCalled e) {
                        report();
                        System.out.println("== the demo called System.exit(0): it ends here; the game's screen then:");
                        print(activity.getWindow().getDecorView(), "   ");
                        return;
                    }
                    show(step.trim());
                }
            }
        } finally {
            System.setSecurityManager(null);
            if (server != null) {
                server.stop();
            }
        }
    }

    private void play(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        if ("click".equals(w[0])) {
            find(w[1]).performClick();
        } else if ("type".equals(w[0])) {
            ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
        } else if ("back".equals(w[0])) {
            Dialog top = topDialog();
            PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            } else if (top != null) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if ("code".equals(w[0])) {
            ((EditText) find(w[1])).setText(AccountRoutes.codes.get(w[2]));
        } else if ("sms".equals(w[0])) {
            ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
            AccountRoutes.deliverSms(w.length > 1 ? w[1] : "13800138000", sms.getDestinationAddress(), sms.getText());
            sms.getSentIntent().send(Activity.RESULT_OK);
        } else if ("grant".equals(w[0])) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        } else if ("row".equals(w[0])) {
            ListView list = (ListView) find(w[1]);
            list.getAdapter().getView(Integer.parseInt(w[2]), null, list).performClick();
        } else if ("page".equals(w[0])) {
            WebView web = webView();
            System.out.println("   page: " + shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        } else if ("js".equals(w[0])) {
            Object fee = shadowOf(webView()).getJavascriptInterface("fee");
            String[] args = w.length > 2 ? w[2].split("\\s+") : new String[0];
            Method method = null;
            for (Method m : fee.getClass().getMethods()) {
                if (m.getName().equals(w[1]) && m.getParameterTypes().length == args.length) {
                    method = m;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("the page's bridge has no " + w[1] + " of " + args.length + " arguments");
            }
            method.invoke(fee, (Object[]) args);
        } else if ("wait".equals(w[0])) {
            pass(Double.parseDouble(w[1]));
            return;
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        pass(0.5);
    }

    /** Lets the given seconds pass on the app's clock and in real time, so server replies arrive. */
    private void pass(double seconds) throws Exception {
        for (int i = 0; i < Math.max(1, (int) (seconds * 10)); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            runStartedActivity();
            report();
        }
    }

    /** Runs an activity of the app that was started (as WeChat opens the app's entry activity), as the system would. */
    private void runStartedActivity() throws Exception {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("   activity: " + next.getComponent().getClassName());
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    /** Prints each new toast and dialog. */
    private void report() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast().replace("\n", " | "));
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!dialogsSeen.contains(d)) {
                dialogsSeen.add(d);
                System.out.println("   dialog: " + d.getClass().getName());
            }
        }
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The web view with the "fee" bridge in the newest dialog that shows one: a web dialog, or the pay page, whose
     * dialog stays hidden until the page has loaded (a closed one lets its web view go).
     */
    private WebView webView() {
        int id = activity.getResources().getIdentifier("fl_web_container", "id", activity.getPackageName());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            WebView web = feeView(shown.get(i).getWindow().getDecorView());
            if (web != null && (shown.get(i).isShowing() || ((View) web.getParent()).getId() == id)) {
                return web;
            }
        }
        throw new IllegalArgumentException("no web page shown");
    }

    private WebView feeView(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("fee") != null) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = feeView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View topRoot() {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog top = topDialog();
        return top != null ? top.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private View find(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : onPage(topRoot(), id);
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' in the window on top");
        }
        return v;
    }

    /** The view with the id, leaving out a pager's pages that are off screen. */
    private View onPage(View v, int id) {
        if (offPage(v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onPage(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && !v.getGlobalVisibleRect(new Rect());
    }

    private void show(String step) {
        report();
        Dialog top = topDialog();
        System.out.println("== after '" + step + "': " + (activity.isFinishing() ? "the activity has finished"
                : "on top: " + (top != null ? top.getClass().getName() : activity.getClass().getName())));
        if (!activity.isFinishing()) {
            print(topRoot(), "   ");
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        String name = v.getId() > 0 ? nameOf(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace("\n", " | ") : null;
        if (name != null || (text != null && text.length() > 0)) {
            System.out.println(indent + (name != null ? "[" + name + "] " : "") + v.getClass().getSimpleName()
                    + (text != null ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private String nameOf(int id) {
        try {
            return activity.getPackageName().equals(activity.getResources().getResourcePackageName(id))
                    ? activity.getResources().getResourceEntryName(id) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
