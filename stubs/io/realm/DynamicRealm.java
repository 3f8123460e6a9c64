/* Stand-in for io.realm.DynamicRealm: gives a migration the store's schema. */
package io.realm;

public class DynamicRealm {
    private static final RealmSchema SCHEMA = new RealmSchema();

    public RealmSchema getSchema() {
        return SCHEMA;
    }
}
