/*
 * Stand-in for io.realm.RealmQuery over the in-memory store of Realm. Conditions name Java
 * fields; each call adds to this query and returns it. Consecutive conditions are ANDed and or()
 * starts another alternative, so "a or b and c" matches a, or both b and c.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        alternatives.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        java.lang.reflect.Field field = Realm.field(clazz, fieldName);
        alternatives.get(alternatives.size() - 1).add(object -> test.test(Realm.read(field, object)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> value == null ? v == null : value.equals(v));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> value == null ? v != null : !value.equals(v));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        // This goes by toString, so an empty RealmList reads as "[]" and never matches, whereas
        // Realm's isEmpty also matches empty lists.
        return add(fieldName, v -> v != null && v.toString().isEmpty());
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> v != null && !v.toString().isEmpty());
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        if (!alternatives.get(alternatives.size() - 1).isEmpty()) alternatives.add(new ArrayList<>());
        return this;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> all : alternatives) {
            boolean ok = true;
            for (Predicate<Object> test : all) {
                if (!test.test(object)) {
                    ok = false;
                    break;
                }
            }
            if (ok) return true;
        }
        return false;
    }

    public RealmResults<E> findAll() {
        synchronized (Realm.LOCK) {
            List<E> matches = new ArrayList<>();
            for (RealmObject object : Realm.table(clazz)) {
                if (matches(object)) matches.add(clazz.cast(object));
            }
            // These results are a snapshot of the matches at this call; Realm's RealmResults
            // update live as the store changes.
            return new RealmResults<>(matches);
        }
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
