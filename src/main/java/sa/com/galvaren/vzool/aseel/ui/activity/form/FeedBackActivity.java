/*
 * Shows the feedback layout and holds the default Realm instance for the activity's life. The
 * instance is opened in onCreate and closed in onDestroy, and nothing else in the class reads or
 * writes it.
 */
package sa.com.galvaren.vzool.aseel.ui.activity.form;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import sa.com.galvaren.vzool.aseel.R;

public class FeedBackActivity extends AppCompatActivity {

    final String TAG = "FeedBackActivity";
    Realm realm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,"onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);

        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG,"onDestroy()");
        if(realm != null) realm.close();
        super.onDestroy();
    }
}
