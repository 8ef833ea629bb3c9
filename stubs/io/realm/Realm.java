// Stand-in for Realm's io.realm.Realm (the native Realm library cannot run on the JVM).
// A Realm is a handle on a process-wide in-memory store (one per configuration name); every
// getDefaultInstance() sees the same data. Writes happen in executeTransaction, which is rolled
// back when its block throws.
package io.realm;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    /** Where stores live, as the real library keeps its files in the app's files directory. */
    static String defaultDirectory;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        defaultDirectory = context.getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(RealmStore.open(defaultConfiguration));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        store.runTransaction(() -> transaction.execute(this));
    }

    /** Stores a copy of the object (and of the objects it links to), replacing the row with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        // Works outside executeTransaction in this stub, unlike Realm, which throws
        // IllegalStateException when no write transaction is open.
        store.insertOrUpdate(Collections.singletonList(object));
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        store.insertOrUpdate(objects);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.delete(clazz);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
