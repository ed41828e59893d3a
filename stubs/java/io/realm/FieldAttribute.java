// Stand-in for Realm Java (in-memory replacement): not the real library. Migration API only.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY
}
