/*
 * Samples string values from stored Realm objects. getSamples queries all objects of the given
 * class, passes the first few in result order through the caller's selector, and returns the
 * resulting strings as one list under the given key.
 */
package sa.com.galvaren.vzool.aseel.util;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

class IntegrityPointCheck {
    interface Do<T> {
        String select(T realmObject);
    }

    private final int integrity_check_limit;

    IntegrityPointCheck() {
        integrity_check_limit = 3;
    }

    public <T extends RealmObject> HashMap<String, ArrayList> getSamples(
            Realm realm,
            String key,
            Class<T> realmClass,
            IntegrityPointCheck.Do<T> selector) {
        // A null selector gives null, while an empty table gives an empty map with no entry for
        // key.
        if (selector == null) {
            return null;
        }
        HashMap<String, ArrayList> map = new HashMap<String, ArrayList>();
        RealmResults<T> realmResults = realm.where(realmClass).findAll();
        ArrayList<String> itemList = new ArrayList<String>();
        int i;
        // Takes min(3, result count) objects: five rows give three samples, two rows give two.
        int max = 3;
        if (realmResults.size() < 3) {
            max = realmResults.size();
        }
        for (i = 0; i < max; i++) {
            T model = realmResults.get(i);
            String domain = selector.select(model);
            itemList.add(domain);
        }
        if (itemList.size() > 0) {
            map.put(key, itemList);
        }
        return map;
    }
}
