/*
 * Stand-in for io.realm.RealmSchema. The in-memory store takes its columns from the model
 * classes, so the schema only records the fields that migrations name.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        // Adds an unknown class; Realm returns null.
        if (schema == null) {
            schema = new RealmObjectSchema();
            classes.put(className, schema);
        }
        return schema;
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return get(className);
    }
}
