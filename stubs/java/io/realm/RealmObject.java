// Stand-in for Realm Java (in-memory replacement): not the real library.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // transient: skipped by Gson and by the store's reflective copying.
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public RealmObject() {
    }

    /** True for unmanaged objects and for stored objects that were not deleted. */
    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }

    /** Null for unmanaged objects. */
    public Realm getRealm() {
        return realmStore == null ? null : new Realm(realmStore);
    }
}
