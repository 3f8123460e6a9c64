/* Stand-in for io.realm.RealmObject: the base of every stored model (see Realm). */
package io.realm;

public abstract class RealmObject {
    public RealmObject() {
    }

    public void deleteFromRealm() {
        // An object not in the store is ignored here, while Realm throws for an unmanaged object.
        Realm.remove(this);
    }
}
