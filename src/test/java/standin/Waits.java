package standin;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Bounded waits for replies that worker threads post to the main looper. */
public final class Waits {

    private Waits() {
    }

    /** Idles the main looper until the condition holds; fails after the given seconds. */
    public static void until(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + seconds + " s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
