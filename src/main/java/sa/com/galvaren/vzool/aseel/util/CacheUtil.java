/*
 * Renders an AseelRequestStatus into a TextView as a status banner: a string resource, optionally
 * followed by a count, with a text and background colour pair chosen per status.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import sa.com.galvaren.vzool.aseel.R;

public class CacheUtil {

    /**
     * HIDE is the only value that hides the banner; every other value makes it visible and fills
     * it.
     */
    public enum AseelRequestStatus {

        OK, CACHE_HIT, CACHE_MISS, CACHE_MISS_FAILED_TO_HTTP, ERROR, HIDE

    }

    /**
     * Show the request status
     *
     * @param textView TextView object where the target will be showed
     * @param status   Status to show in the TextView
     * @param count    The count to show if needed. zero to ignore
     */
    public static void showRequestStatus(TextView textView, AseelRequestStatus status, Integer count) {
        // A null TextView makes the call a no-op. Count is an Integer compared with 0, so a null
        // count throws NullPointerException on unboxing for every status but HIDE, and a null
        // status throws at the switch.
        if (textView != null) {
            Context context = textView.getContext();
            // Visibility is restored before the switch, so a banner hidden by an earlier HIDE
            // reappears with the next status.
            if (status != AseelRequestStatus.HIDE) {
                textView.setVisibility(View.VISIBLE);
            }
            switch (status) {
                case OK:
                    // A count of 0 shows the bare message; any other count is appended, e.g. 5
                    // gives the message followed by " - 5".
                    if (count == 0) {
                        textView.setText(context.getString(R.string.network_resource_success));
                    } else {
                        textView.setText(context.getString(R.string.network_resource_success) + " - " + count);
                    }
                    textView.setTextColor(Color.parseColor("#228B22"));
                    textView.setBackgroundColor(Color.parseColor("#CCFFCC"));
                    break;
                case CACHE_HIT:
                    if (count == 0) {
                        textView.setText(context.getString(R.string.temporary_resource_success));
                    } else {
                        textView.setText(context.getString(R.string.temporary_resource_success) + " - " + count);
                    }
                    textView.setTextColor(Color.parseColor("#FF6600"));
                    textView.setBackgroundColor(Color.parseColor("#FFD9B3"));
                    break;
                // Shares its colours with CACHE_HIT, while CACHE_MISS and ERROR share a different
                // pair.
                case CACHE_MISS_FAILED_TO_HTTP:
                    if (count == 0) {
                        textView.setText(context.getString(R.string.temporary_resource_failed_to_network));
                    } else {
                        textView.setText(context.getString(R.string.temporary_resource_failed_to_network) + " - " + count);
                    }
                    textView.setTextColor(Color.parseColor("#FF6600"));
                    textView.setBackgroundColor(Color.parseColor("#FFD9B3"));
                    break;
                case CACHE_MISS:
                    if (count == 0) {
                        textView.setText(context.getString(R.string.temporary_resource_failed));
                    } else {
                        textView.setText(context.getString(R.string.temporary_resource_failed) + " - " + count);
                    }
                    textView.setTextColor(Color.parseColor("#FF0000"));
                    textView.setBackgroundColor(Color.parseColor("#FFCCCC"));
                    break;
                case ERROR:
                    if (count == 0) {
                        textView.setText(context.getString(R.string.no_data_resource));
                    } else {
                        textView.setText(context.getString(R.string.no_data_resource) + " - " + count);
                    }
                    textView.setTextColor(Color.parseColor("#FF0000"));
                    textView.setBackgroundColor(Color.parseColor("#FFCCCC"));
                    break;
                case HIDE:
                    textView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
