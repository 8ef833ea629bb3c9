// Stand-in for Realm's io.realm.RealmQuery (the native Realm library cannot run on the JVM).
// Conditions are checked against the stored objects' field values (Java/Kotlin field names).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        final Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> {
            Date value = (Date) RealmStore.get(field, object);
            return value != null && !value.before(from) && !value.after(to);
        });
        return this;
    }

    /**
     * A fixed list here; Realm's results update live.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(clazz);
        for (E object : store.rows(clazz)) {
            if (matches(object)) {
                results.add(object);
            }
        }
        return results;
    }

    /** The first matching object, or null. */
    public E findFirst() {
        for (E object : store.rows(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        // An unknown field name gives a null field, so the query throws only when it tests a row;
        // Realm rejects it as soon as the condition is added.
        final Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> RealmStore.sameValue(RealmStore.get(field, object), value));
        return this;
    }

    private boolean matches(Object object) {
        for (Condition condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    private interface Condition {
        boolean test(Object object);
    }
}
