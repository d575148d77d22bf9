package standin;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * The phone's SMS service, which the host lacks: SmsManager.divideMessage needs it. Texts stay in one
 * part (the registration SMS is short); sending is recorded as ShadowSmsManager does.
 */
@Implements(SmsManager.class)
public class ShadowSmsService extends ShadowSmsManager {

    @Implementation
    protected ArrayList<String> divideMessage(String text) {
        ArrayList<String> parts = new ArrayList<String>();
        parts.add(text);
        return parts;
    }
}
