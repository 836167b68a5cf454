/*
 * Watches incoming SMS broadcasts for a message from the sender "Yandex" and hands the first run
 * of four or more digits in its body to a listener. The listener is held weakly, so once it has
 * been collected, incoming messages are ignored. createFilter supplies the matching IntentFilter
 * for registering the receiver.
 */
package com.yandex.auth.reg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.yandex.auth.AmHelper;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YandexSmsReceiver extends BroadcastReceiver {

    private static final String INTENT_FILTER_STRING = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Weak so that a registered receiver does not keep the listener, for example a screen, alive.
     */
    private final WeakReference<SmsCodeListener> listenerRef;

    static {
        AmHelper.getTag(SmsConfirmation.class);
    }

    public static IntentFilter createFilter() {
        return new IntentFilter(INTENT_FILTER_STRING);
    }

    public YandexSmsReceiver(SmsCodeListener listener) {
        super();
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder("onReceive: ").append(intent);

        if (INTENT_FILTER_STRING.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            new StringBuilder("bundle: ").append(bundle);

            SmsCodeListener listener = this.listenerRef.get();
            // Without extras there are no PDUs to read, and without a listener there is no one to
            // notify.
            if (bundle != null && listener != null) {
                String code = extractCode(getPdus(bundle));
                if (code != null) {
                    listener.onCodeReceived(code);
                }
            }
        }
    }

    /**
     * Messages are scanned in order, and the first one from the trimmed, case-sensitive sender
     * "Yandex" whose body contains a digit run wins. For example, "Your code 12345" yields
     * "12345", while a body with only "123" yields nothing and the scan moves on; null means no
     * match.
     */
    private static String extractCode(SmsMessage[] messages) {
        for (SmsMessage message: messages) {
            String sender = message.getDisplayOriginatingAddress();

            if (sender != null) {
                sender = sender.trim();
            }
            if ("Yandex".equals(sender)) {
                String body = message.getMessageBody();
                // Greedy match: a run of six digits is taken whole, not cut to four.
                String pattern = "\\d{4,}";

                Matcher m = Pattern.compile(pattern).matcher(body);
                String code = m.find() ? m.group() : null;
                if (code != null) {
                    return code;
                }
            }
        }

        return null;
    }

    private static SmsMessage[] getPdus(Bundle bundle) {
        // The SMS_RECEIVED broadcast carries its raw PDUs as an object array under the "pdus"
        // extra; each entry is converted to an SmsMessage in order.
        Object[] pdus = (Object[]) bundle.get("pdus");
        SmsMessage[] messages = new SmsMessage[pdus.length];

        for (int i = 0; i < pdus.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
        }

        return messages;
    }

    public interface SmsCodeListener {
        void onCodeReceived(String code);
    }
}
