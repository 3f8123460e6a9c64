/* Stand-in for io.realm.RealmObjectSchema: the fields of one class and whether each is required. */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Boolean> required = new HashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        required.put(fieldName, false);
        return this;
    }

    public boolean isRequired(String fieldName) {
        return Boolean.TRUE.equals(required.get(fieldName));
    }

    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
        required.put(fieldName, isRequired);
        return this;
    }
}
