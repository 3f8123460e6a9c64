package co.mobiwise.fastgcm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Receives the push messages that GCMListenerService hands on; one instance for the app. */
public class GCMManager {
    private static final String TAG = "GCMManager";
    private static GCMManager instance;

    private GCMManager(Context context) {
    }

    /**
     * Synchronized so threads racing on first use still share one instance. The constructor keeps
     * no context, so the context passed in has no further effect.
     */
    public static synchronized GCMManager getInstance(Context context) {
        if (instance == null) instance = new GCMManager(context.getApplicationContext());
        return instance;
    }

    /**
     * Only logs the message; the bundle is printed through its toString.
     */
    public void onMessage(String from, Bundle bundle) {
        Log.d(TAG, "Message from " + from + ": " + bundle);
    }
}
