// Stand-in for Realm Java (in-memory replacement): not the real library.
// Realm's native library cannot run on a desktop JVM; this keeps the data in memory, one store per
// configuration name, for the life of the JVM (or until deleteRealm).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private volatile boolean closed;

    Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(STORES.computeIfAbsent(defaultConfiguration.name, n -> new RealmStore()));
    }

    /** Drops every object stored under this configuration. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Instances that are already open keep the dropped store and go on using it, whereas Realm
        // throws IllegalStateException while any instance of the configuration is open.
        STORES.remove(configuration.name);
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        // A model without @PrimaryKey is simply inserted here, whereas Realm throws
        // IllegalArgumentException when asked to update such an object.
        return (E) store.copyIn((RealmObject) object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        if (objects == null) return result;
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E object : objects) {
            @SuppressWarnings("unchecked")
            E managed = (E) store.copyIn((RealmObject) object, seen);
            result.add(managed);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) store.copyOut(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> result = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E object : realmObjects) result.add((E) store.copyOut(object, seen));
        return result;
    }

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    /** Committing delivers change notifications to observed results on their Looper. */
    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.isInTransactionOnThisThread()) store.cancel();
            throw e;
        }
    }

    /** Runs the transaction later on this thread's Looper (the main Looper if it has none). */
    public void executeTransactionAsync(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        // Like Realm's own background Realm, this does not depend on this instance staying open.
        new Handler(looper).post(() -> new Realm(store).executeTransaction(transaction));
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        store.deleteEverything();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // This only sets a flag, with no reference counting across getDefaultInstance calls, and
        // only where and beginTransaction check the flag.
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }
}
