/*
 * Stand-in for Google Cloud Messaging's GcmListenerService (its service isn't served and push
 * messaging can't be had): a plain service whose subclasses get messages through
 * onMessageReceived; nothing delivers any here.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
