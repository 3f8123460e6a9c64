/*
 * Forwards each incoming Google Cloud Messaging push to GCMManager, passing the sender and message
 * bundle unchanged.
 */
package co.mobiwise.fastgcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * Gcm event trigger.
 */
public class GCMListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        // Passes the application context, not the service itself, when looking up the manager
        // instance.
        GCMManager.getInstance(getApplicationContext()).onMessage(from , bundle);
    }
}
