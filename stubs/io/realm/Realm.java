/*
 * Stand-in for Realm's Java database (io.realm), whose served build needs its Android native
 * library and bytecode transformer. One in-memory store shared by every instance: objects are
 * kept per class, queried by Java field name, upserted by their @PrimaryKey field and handed out
 * by reference, as managed Realm objects are; copyFromRealm gives detached copies. A transaction
 * that throws leaves the store as it was.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static final Object LOCK = new Object();
    private static final Map<Class<?>, List<RealmObject>> TABLES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static long storedSchemaVersion = -1;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Does nothing here, whereas Realm.init loads the native library and sets up the default
     * configuration.
     */
    public static void init(Context context) {
    }

    /** Sets the configuration; a store written at a lower schema version is migrated. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        synchronized (LOCK) {
            defaultConfiguration = configuration;
            long version = configuration.getSchemaVersion();
            // The migration runs here when the configuration is set; Realm migrates only when an
            // instance is opened.
            if (storedSchemaVersion >= 0 && storedSchemaVersion < version && configuration.getMigration() != null) {
                configuration.getMigration().migrate(new DynamicRealm(), storedSchemaVersion, version);
            }
            storedSchemaVersion = version;
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Only sets a flag that nothing here checks, while Realm throws IllegalStateException when a
     * closed instance is used.
     */
    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Runs the transaction; when it throws, every table and object is put back as it was. */
    public void executeTransaction(Transaction transaction) {
        synchronized (LOCK) {
            Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
            Map<RealmObject, RealmObject> values = new java.util.IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : TABLES.entrySet()) {
                tables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject object : table.getValue()) values.put(object, copy(object));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                TABLES.clear();
                TABLES.putAll(tables);
                for (Map.Entry<RealmObject, RealmObject> value : values.entrySet()) {
                    copyFields(value.getValue(), value.getKey());
                }
                throw e;
            }
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction at once; its callbacks reach the main looper afterwards. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // The transaction runs at once on the calling thread, whereas Realm runs an async
            // transaction on a background thread.
            executeTransaction(transaction);
            if (onSuccess != null) main.post(onSuccess::onSuccess);
        } catch (RuntimeException e) {
            if (onError == null) throw e;
            main.post(() -> onError.onError(e));
        }
    }

    /**
     * Adds another copy even when that primary key is already stored, and needs no write
     * transaction; Realm throws in both cases.
     */
    public <E> E copyToRealm(E object) {
        synchronized (LOCK) {
            RealmObject copy = copy((RealmObject) object);
            table(copy.getClass()).add(copy);
            return (E) copy;
        }
    }

    public <E> List<E> copyToRealm(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealm(object));
        return managed;
    }

    /** Adds the object, or overwrites the stored one with the same primary key in place. */
    public <E> E copyToRealmOrUpdate(E object) {
        synchronized (LOCK) {
            RealmObject source = (RealmObject) object;
            List<RealmObject> table = table(source.getClass());
            for (RealmObject stored : table) {
                if (stored == source) return object;
            }
            Field key = primaryKey(source.getClass());
            Object id = read(key, source);
            for (RealmObject stored : table) {
                if (id != null && id.equals(read(key, stored))) {
                    copyFields(source, stored);
                    return (E) stored;
                }
            }
            RealmObject copy = copy(source);
            table.add(copy);
            return (E) copy;
        }
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : new ArrayList<>(toList(objects))) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    public <E> E copyFromRealm(E object) {
        synchronized (LOCK) {
            return (E) copy((RealmObject) object);
        }
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    /**
     * Works outside a write transaction here, unlike Realm, which throws.
     */
    public void deleteAll() {
        synchronized (LOCK) {
            TABLES.clear();
        }
    }

    static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = TABLES.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            TABLES.put(clazz, table);
        }
        return table;
    }

    static void remove(RealmObject object) {
        synchronized (LOCK) {
            List<RealmObject> table = TABLES.get(object.getClass());
            if (table == null) return;
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    return;
                }
            }
        }
    }

    private static <E> List<E> toList(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(object);
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object target) {
        try {
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return field;
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** A copy whose linked objects and lists are copied too. */
    private static RealmObject copy(RealmObject source) {
        try {
            java.lang.reflect.Constructor<? extends RealmObject> constructor =
                    source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject copy = constructor.newInstance();
            copyFields(source, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(RealmObject source, RealmObject target) {
        try {
            for (Field field : fields(source.getClass())) {
                Object value = field.get(source);
                if (value instanceof RealmObject) {
                    // A linked object is copied into the field but not added to its own table,
                    // whereas Realm stores linked objects too.
                    value = copy((RealmObject) value);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmObject ? copy((RealmObject) item) : item);
                    }
                    value = list;
                }
                field.set(target, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
