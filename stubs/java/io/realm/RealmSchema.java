// Stand-in for Realm Java (in-memory replacement): not the real library. Migration API only.
package io.realm;

public class RealmSchema {
    RealmSchema() {
    }

    /** The in-memory store keeps no schema, so no class is found. */
    public RealmObjectSchema get(String className) { return null; }
    public RealmObjectSchema create(String className) { return new RealmObjectSchema(); }
    public void remove(String className) { }
}
