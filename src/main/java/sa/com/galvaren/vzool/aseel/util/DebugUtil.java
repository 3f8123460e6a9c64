/*
 * Deletes every object in a Realm within one transaction, switching to the default instance when
 * the given one is closed.
 */
package sa.com.galvaren.vzool.aseel.util;

import io.realm.Realm;

public class DebugUtil {

    /**
     * Nuke the realm DB ...
     */
    public static void nukeRealm(Realm realm) {
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        Realm finalRealm = realm;
        realm.executeTransaction(realm1 -> {
            finalRealm.deleteAll();
        });
    }
}
