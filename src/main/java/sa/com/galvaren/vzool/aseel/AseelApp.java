package sa.com.galvaren.vzool.aseel;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import es.dmoral.prefs.Prefs;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import sa.com.galvaren.vzool.aseel.migration.AseelRealmMigration;

public class AseelApp extends Application {
    /** The last step of AseelRealmMigration moves a store from version 9 to this one. */
    private static final long SCHEMA_VERSION = 10;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, since hasNetwork and isOwner read this static field and throw
        // a NullPointerException if called before onCreate.
        context = getApplicationContext();
        // Realm.init must run before any configuration or Realm instance is made.
        Realm.init(this);
        // Raise SCHEMA_VERSION together with a new step in AseelRealmMigration.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new AseelRealmMigration())
                .build());
    }

    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which reads as offline.
        return info != null && info.isConnected();
    }

    /** True when the signed-in account is a house owner rather than a staff member. */
    public static boolean isOwner() {
        // An unset key reads as false, so staff is the default.
        return Prefs.with(context).readBoolean("AUTH_PERSON_IS_OWNER", false);
    }
}
