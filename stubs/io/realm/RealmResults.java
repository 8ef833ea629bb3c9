// Stand-in for Realm's io.realm.RealmResults (the native Realm library cannot run on the JVM).
// The stored objects a query matched, as a list taken when the query ran.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Modifiable here; Realm's results throw UnsupportedOperationException on add or remove.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Class<E> clazz;

    RealmResults(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** A new result sorted ascending by the field (nulls first). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        RealmResults<E> sorted = new RealmResults<>(clazz);
        sorted.addAll(this);
        Collections.sort(sorted, (a, b) -> {
            Comparable x = (Comparable) RealmStore.get(field, a);
            Comparable y = (Comparable) RealmStore.get(field, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return x.compareTo(y);
        });
        return sorted;
    }
}
