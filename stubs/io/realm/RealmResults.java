/* Stand-in for io.realm.RealmResults: a snapshot of a query's matches, safe to delete from. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> matches) {
        super(matches);
    }

    public boolean deleteAllFromRealm() {
        // Needs no transaction here; Realm throws outside one.
        for (E object : this) ((RealmObject) object).deleteFromRealm();
        return !isEmpty();
    }
}
