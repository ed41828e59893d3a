// Stand-in for Realm Java (in-memory replacement): not the real library.
// One in-memory store per configuration name. Stored objects are plain model instances; queries
// return the same stored instances. One write transaction at a time (a lock); readers wait for it.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stored objects are ordinary instances, so assigning a field of one directly needs no
 * transaction, is not undone by cancel and sends no notification. Realm instead throws
 * IllegalStateException for a managed write outside a transaction.
 */
final class RealmStore {
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());

    // Write-transaction bookkeeping; only used by the thread holding the lock.
    private boolean inTransaction;
    private Map<Class<?>, List<RealmObject>> undoTables;
    private final Map<RealmObject, Object[]> undoFields = new IdentityHashMap<>();
    private final List<RealmObject> inserted = new ArrayList<>();
    private final List<RealmObject> deleted = new ArrayList<>();
    private Set<Object> changed = newIdentitySet();

    static Set<Object> newIdentitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    // ---- transactions ----

    void begin() {
        if (inTransaction && lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        lock.lock();
        inTransaction = true;
    }

    void commit() {
        checkWrite();
        boolean anyChange = !changed.isEmpty() || !deleted.isEmpty();
        Set<Object> changedNow = changed;
        List<RealmResults<?>> toNotify;
        synchronized (observed) {
            toNotify = new ArrayList<>(observed);
        }
        endTransaction();
        if (anyChange) {
            for (RealmResults<?> results : toNotify) {
                results.scheduleRefresh(changedNow);
            }
        }
    }

    /** Rolls back inserts, deletes, in-place updates and unlinks made in this transaction. */
    void cancel() {
        checkWrite();
        if (undoTables != null) {
            tables.clear();
            tables.putAll(undoTables);
        }
        for (Map.Entry<RealmObject, Object[]> e : undoFields.entrySet()) {
            List<Field> fields = info(e.getKey().getClass()).fields;
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), e.getKey(), e.getValue()[i]);
            }
        }
        for (RealmObject o : deleted) o.realmDeleted = false;
        for (RealmObject o : inserted) o.realmDeleted = true;
        endTransaction();
    }

    boolean isInTransactionOnThisThread() {
        return inTransaction && lock.isHeldByCurrentThread();
    }

    private void endTransaction() {
        undoTables = null;
        undoFields.clear();
        inserted.clear();
        deleted.clear();
        changed = newIdentitySet();
        inTransaction = false;
        lock.unlock();
    }

    private void checkWrite() {
        if (!isInTransactionOnThisThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        if (undoTables == null) {
            undoTables = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                undoTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    private void recordUndo(RealmObject o) {
        if (!undoFields.containsKey(o)) {
            List<Field> fields = info(o.getClass()).fields;
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) values[i] = get(fields.get(i), o);
            undoFields.put(o, values);
        }
        changed.add(o);
    }

    // ---- writes ----

    /** Deep-copies an unmanaged graph into the store; objects with a @PrimaryKey are upserted. */
    RealmObject copyIn(RealmObject source, Map<Object, Object> seen) {
        checkWrite();
        if (source.realmStore == this && !source.realmDeleted) return source;
        Object done = seen.get(source);
        if (done != null) return (RealmObject) done;
        ModelInfo model = info(source.getClass());
        RealmObject target = null;
        List<RealmObject> table = tables.computeIfAbsent(source.getClass(), c -> new ArrayList<>());
        if (model.primaryKey != null) {
            Object key = get(model.primaryKey, source);
            for (RealmObject o : table) {
                if (Objects.equals(get(model.primaryKey, o), key)) {
                    target = o;
                    break;
                }
            }
        }
        if (target == null) {
            target = model.newInstance();
            target.realmStore = this;
            table.add(target);
            inserted.add(target);
        }
        recordUndo(target);
        seen.put(source, target);
        for (Field f : model.fields) {
            set(f, target, copyValueIn(get(f, source), seen));
        }
        return target;
    }

    private Object copyValueIn(Object value, Map<Object, Object> seen) {
        if (value instanceof RealmObject) return copyIn((RealmObject) value, seen);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (RealmList<?>) value) list.add(copyValueIn(e, seen));
            return list;
        }
        return value;
    }

    void delete(RealmObject object) {
        checkWrite();
        if (object.realmDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        markDeleted(object);
        unlink(object);
    }

    void deleteAll(Class<?> clazz) {
        checkWrite();
        List<RealmObject> table = tables.get(clazz);
        if (table == null) return;
        List<RealmObject> removed = new ArrayList<>(table);
        table.clear();
        for (RealmObject o : removed) markDeleted(o);
        for (RealmObject o : removed) unlink(o);
    }

    void deleteEverything() {
        checkWrite();
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) markDeleted(o);
            table.clear();
        }
    }

    private void markDeleted(RealmObject o) {
        // Only the flag changes, so a deleted object's fields can still be read. Realm throws
        // IllegalStateException on any access to a deleted object.
        o.realmDeleted = true;
        deleted.add(o);
    }

    /** Like Realm: links to a deleted object become null and it leaves every RealmList. */
    private void unlink(RealmObject gone) {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) {
                for (Field f : info(o.getClass()).fields) {
                    Object v = get(f, o);
                    if (v == gone) {
                        recordUndo(o);
                        set(f, o, null);
                    } else if (v instanceof RealmList && containsIdentity((RealmList<?>) v, gone)) {
                        recordUndo(o);
                        RealmList<Object> rest = new RealmList<>();
                        // The holder gets a new plain list, and copyValueIn also stores a plain
                        // copy. A reference to the earlier list therefore does not see the
                        // removal, unlike Realm's managed RealmList, which is live.
                        for (Object e : (RealmList<?>) v) if (e != gone) rest.add(e);
                        set(f, o, rest);
                    }
                }
            }
        }
    }

    private static boolean containsIdentity(List<?> list, Object item) {
        for (Object e : list) if (e == item) return true;
        return false;
    }

    // ---- reads ----

    @SuppressWarnings("unchecked")
    <E> List<E> query(Class<E> clazz, List<String> fields, List<Object> values, String sortField, Sort sortOrder) {
        List<E> result = new ArrayList<>();
        lock.lock();
        try {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) return result;
            ModelInfo model = info(clazz);
            outer:
            for (RealmObject o : table) {
                for (int i = 0; i < fields.size(); i++) {
                    // Field names are looked up directly on this class, so a dotted path through a
                    // link fails with "Invalid field name", whereas Realm queries across links
                    // that way.
                    if (!Objects.equals(get(model.field(fields.get(i)), o), values.get(i))) continue outer;
                }
                result.add((E) o);
            }
            if (sortField != null) {
                Field f = model.field(sortField);
                int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
                result.sort((a, b) -> sign * compare(get(f, a), get(f, b)));
            }
            return result;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable) a).compareTo(b);
    }

    /** Detached deep copy (the object graph is copied; @Ignore fields keep their defaults). */
    Object copyOut(Object value, Map<Object, Object> seen) {
        lock.lock();
        try {
            if (value instanceof RealmObject) {
                RealmObject source = (RealmObject) value;
                if (source.realmStore == null || source.realmDeleted) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                Object done = seen.get(source);
                if (done != null) return done;
                ModelInfo model = info(source.getClass());
                RealmObject copy = model.newInstance();
                seen.put(source, copy);
                for (Field f : model.fields) set(f, copy, copyOut(get(f, source), seen));
                return copy;
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) value) list.add(copyOut(e, seen));
                return list;
            }
            return value;
        } finally {
            lock.unlock();
        }
    }

    void observe(RealmResults<?> results, boolean on) {
        synchronized (observed) {
            if (on) observed.add(results); else observed.remove(results);
        }
    }

    // ---- reflection over the Kotlin model classes ----

    private static final Map<Class<?>, ModelInfo> MODELS = new ConcurrentHashMap<>();

    static ModelInfo info(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, ModelInfo::new);
    }

    static final class ModelInfo {
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;
        private final Constructor<?> constructor;

        ModelInfo(Class<?> clazz) {
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.putIfAbsent(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
            }
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                // Any no-argument constructor works here because it is made accessible, whereas
                // Realm requires a public one.
                throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) throw new IllegalArgumentException("Invalid field name: '" + name + "'");
            return f;
        }

        RealmObject newInstance() {
            try {
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
