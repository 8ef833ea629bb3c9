// Part of the Realm stand-in (io.realm): the in-memory store behind a RealmConfiguration.
// Objects are kept per model class; fields are read and written by reflection on the declared
// fields of the model class and its superclasses (Java public fields and Kotlin backing fields).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.PrimaryKey;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, ArrayList<RealmObject>> tables = new HashMap<>();

    /** The store named by the configuration, created empty the first time. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.name, store);
        }
        return store;
    }

    // ---- transactions ----

    synchronized void runTransaction(Runnable body) {
        // Transactions may nest here, since the lock is reentrant; Realm throws an
        // IllegalStateException when a write transaction is begun while one is already open.
        Snapshot snapshot = new Snapshot();
        try {
            body.run();
        } catch (Throwable t) {
            snapshot.restore();
            throw t;
        }
    }

    // ---- writes ----

    synchronized void insertOrUpdate(Collection<? extends RealmObject> objects) {
        // Writes need no open transaction here; Realm throws an IllegalStateException for a write
        // outside one.
        IdentityHashMap<Object, RealmObject> copied = new IdentityHashMap<>();
        for (RealmObject object : objects) {
            copyIn(object, copied);
        }
    }

    private RealmObject copyIn(RealmObject source, IdentityHashMap<Object, RealmObject> copied) {
        if (source.realmStore == this) {
            return source;
        }
        RealmObject done = copied.get(source);
        if (done != null) {
            return done;
        }
        Class<?> clazz = source.getClass();
        ArrayList<RealmObject> table = table(clazz);
        Field key = primaryKey(clazz);
        RealmObject target = null;
        if (key != null) {
            Object keyValue = get(key, source);
            for (RealmObject row : table) {
                if (sameValue(get(key, row), keyValue)) {
                    target = row;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            target.realmStore = this;
            table.add(target);
        }
        copied.put(source, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValue(get(field, source), copied));
        }
        return target;
    }

    private Object copyValue(Object value, IdentityHashMap<Object, RealmObject> copied) {
        if (value instanceof RealmObject) {
            return copyIn((RealmObject) value, copied);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copied));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /**
     * Removed rows stay readable as plain objects holding their last values; Realm's deleted
     * objects become invalid and throw when read.
     */
    synchronized void delete(Class<?> clazz) {
        ArrayList<RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject row : table) {
                row.realmStore = null;
            }
        }
    }

    synchronized void remove(RealmObject object) {
        ArrayList<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        object.realmStore = null;
    }

    synchronized void deleteAll() {
        for (ArrayList<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                row.realmStore = null;
            }
        }
        tables.clear();
    }

    // ---- reads ----

    /** The stored objects of the class, in insertion order (a copy of the row list). */
    synchronized <E> List<E> rows(Class<E> clazz) {
        ArrayList<RealmObject> table = tables.get(clazz);
        List<E> result = new ArrayList<>();
        if (table != null) {
            for (RealmObject row : table) {
                result.add(clazz.cast(row));
            }
        }
        return result;
    }

    private ArrayList<RealmObject> table(Class<?> clazz) {
        ArrayList<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // ---- reflection helpers ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields annotated with Realm's Ignore are still stored, copied and restored
                    // here, while Realm leaves them out.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality as a query sees it: numbers compare by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        // A value of a type other than the field's, such as a string for a number field, just
        // fails to match here; Realm rejects such a condition with an IllegalArgumentException.
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** The rows and field values at the start of a transaction, put back when it fails. */
    private final class Snapshot {
        private final Map<Class<?>, ArrayList<RealmObject>> rows = new HashMap<>();
        private final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, ArrayList<RealmObject>> entry : tables.entrySet()) {
                rows.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                List<Field> fields = fields(entry.getKey());
                for (RealmObject row : entry.getValue()) {
                    Object[] saved = new Object[fields.size()];
                    for (int i = 0; i < saved.length; i++) {
                        Object value = get(fields.get(i), row);
                        saved[i] = value instanceof RealmList ? new ListContent((List<?>) value) : value;
                    }
                    values.put(row, saved);
                }
            }
        }

        void restore() {
            deleteAll();
            tables.putAll(rows);
            for (Map.Entry<RealmObject, Object[]> entry : values.entrySet()) {
                RealmObject row = entry.getKey();
                row.realmStore = RealmStore.this;
                List<Field> fields = fields(row.getClass());
                Object[] saved = entry.getValue();
                for (int i = 0; i < saved.length; i++) {
                    set(fields.get(i), row, saved[i] instanceof ListContent ? ((ListContent) saved[i]).restore() : saved[i]);
                }
            }
        }
    }

    /** A list field value together with the elements it held. */
    private static final class ListContent {
        private final List<Object> list;
        private final List<Object> elements;

        @SuppressWarnings("unchecked")
        ListContent(List<?> list) {
            this.list = (List<Object>) list;
            this.elements = new ArrayList<>(list);
        }

        List<Object> restore() {
            list.clear();
            list.addAll(elements);
            return list;
        }
    }
}
