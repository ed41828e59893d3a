// Stand-in for Realm Java (in-memory replacement): not the real library.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    /** A null realm (the migration-only DynamicRealm) gives an always-empty query. */
    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return add(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return add(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return add(fieldName, value); }

    /** Conditions are always AND-ed, so this is a no-op. */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** A snapshot of the matching stored objects; it follows later commits only while it has listeners. */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.load();
        return results;
    }

    /** Empty until loaded on this thread's Looper; listeners then get State.INITIAL. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    List<E> evaluate() {
        if (realm == null) return Collections.emptyList();
        return realm.store.query(clazz, fields, values, sortField, sortOrder);
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }
}
