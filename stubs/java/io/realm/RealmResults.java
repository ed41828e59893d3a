// Stand-in for Realm Java (in-memory replacement): not the real library.
// A list of stored objects. While it has change listeners it is re-run after every commit that
// changed something, and listeners are told on the Looper of the thread that made the query.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final Looper looper;
    private Handler handler;
    private volatile List<E> data = Collections.emptyList();
    private volatile boolean loaded;
    private final List<Entry> listeners = new CopyOnWriteArrayList<>();
    private Set<Object> pendingChanged = RealmStore.newIdentitySet();
    private boolean refreshPosted;

    private static final class Entry {
        final Object listener;
        boolean initialDelivered;

        Entry(Object listener) {
            this.listener = listener;
        }
    }

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.looper = Looper.myLooper();
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    /** Iterates a snapshot, so objects may be deleted while iterating. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(data).iterator();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    void load() {
        data = query.evaluate();
        loaded = true;
    }

    void loadLater() {
        handler().post(() -> {
            if (!loaded) load();
        });
    }

    private void addListener(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        Entry entry = new Entry(listener);
        listeners.add(entry);
        if (query.realm != null) query.realm.store.observe(this, true);
        handler().post(() -> {
            if (!listeners.contains(entry)) return;
            if (!loaded) load();
            entry.initialDelivered = true;
            deliver(entry, new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.INITIAL,
                    new int[0], new int[0], new int[0]));
        });
    }

    private void removeListener(Object listener) {
        for (Entry entry : listeners) {
            if (entry.listener == listener) listeners.remove(entry);
        }
        if (listeners.isEmpty() && query.realm != null) query.realm.store.observe(this, false);
    }

    /** Called by the store after a commit; coalesces into one refresh on this results' Looper. */
    void scheduleRefresh(Set<Object> changed) {
        synchronized (this) {
            pendingChanged.addAll(changed);
            if (refreshPosted) return;
            refreshPosted = true;
        }
        handler().post(this::refresh);
    }

    private void refresh() {
        Set<Object> changed;
        synchronized (this) {
            changed = pendingChanged;
            pendingChanged = RealmStore.newIdentitySet();
            refreshPosted = false;
        }
        if (!loaded) return;
        List<E> before = data;
        List<E> now = query.evaluate();
        Map<Object, Integer> beforeIndex = indexOf(before);
        Map<Object, Integer> nowIndex = indexOf(now);
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!nowIndex.containsKey(before.get(i))) deletions.add(i);
        }
        // A change index is reported only for objects written through copyIn or unlinked by a
        // delete in the coalesced commits. A field assigned directly on a stored object is never
        // seen here, whereas Realm tracks every managed setter.
        for (int i = 0; i < now.size(); i++) {
            Object o = now.get(i);
            if (!beforeIndex.containsKey(o)) insertions.add(i);
            else if (changed.contains(o)) changes.add(i);
        }
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty() && before.equals(now)) return;
        data = now;
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE,
                toArray(deletions), toArray(insertions), toArray(changes));
        for (Entry entry : listeners) {
            if (entry.initialDelivered) deliver(entry, changeSet);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Entry entry, OrderedCollectionChangeSet changeSet) {
        if (entry.listener instanceof OrderedRealmCollectionChangeListener) {
            ((OrderedRealmCollectionChangeListener<RealmResults<E>>) entry.listener).onChange(this, changeSet);
        } else {
            ((RealmChangeListener<RealmResults<E>>) entry.listener).onChange(this);
        }
    }

    private synchronized Handler handler() {
        // A thread without a Looper falls back to the main Looper, so its listeners run there.
        // Realm instead refuses to add a listener on such a thread and throws
        // IllegalStateException.
        if (handler == null) handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        return handler;
    }

    private static Map<Object, Integer> indexOf(List<?> list) {
        Map<Object, Integer> index = new IdentityHashMap<>();
        for (int i = 0; i < list.size(); i++) index.put(list.get(i), i);
        return index;
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) array[i] = list.get(i);
        return array;
    }
}
