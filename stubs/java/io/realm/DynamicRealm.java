// Stand-in for Realm Java (in-memory replacement): not the real library.
// Migration API only: the in-memory store starts empty, so there is never anything to migrate.
package io.realm;

public class DynamicRealm {
    private DynamicRealm() {
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm();
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }

    /** Always empty: the dynamic view has no rows. */
    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(null, null);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return new DynamicRealmObject();
    }

    public void close() {
    }
}
