// Stand-in for Realm Java (in-memory replacement): not the real library.
// The in-memory store starts empty, so a migration is never run.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
