/*
 * Two static helpers for Android code: one returns a fresh random UUID string, and the other puts
 * plain text under a label on the system clipboard.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.UUID;

public class RecordUtil {
    /** A new random id for a record made on the device. */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
