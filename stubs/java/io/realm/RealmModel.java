// Stand-in for Realm Java (in-memory replacement): not the real library.
package io.realm;

public interface RealmModel {
}
