/*
 * Builds the API base URL and the auth headers from values stored in Prefs. When SERVER_HOST is
 * unset, the host falls back to DEFAULT_HOST.
 */
package sa.com.galvaren.vzool.aseel.util;

import android.content.Context;
import android.util.Log;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class URL {
    public static final String DEFAULT_HOST = "server.example";
    private static final String TAG = "URL";

    public static String GetBase(final Context context) {
        Log.d(TAG, "GetBase() called.");
        String base = "https";// scheme
        String host = Prefs.with(context).read("SERVER_HOST", DEFAULT_HOST);
        String port = "";
        String api = "/api/v1";

        return String.format("%s://%s%s%s/", base, host, port, api);
    }

    public static boolean ip(String host) {
        return host.matches("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}$");
    }

    public static boolean isIP(Context act) {
        return ip(Prefs.with(act).read("SERVER_HOST", DEFAULT_HOST));
    }

    public static Headers AUTH_Headers(Context context) {
        Log.d(TAG, "AUTH_Headers() called.");
        Map<String, String> headersMap = new HashMap<String, String>();
        // Builds a single header whose name and value both come from Prefs.
        headersMap.put(Prefs.with(context).read("AUTH_TOKEN_HEADER"), Prefs.with(context).read("AUTH_TOKEN"));
        return Headers.of(headersMap);
    }
}
