// Stand-in for Realm Java (in-memory replacement): not the real library. Migration API only;
// every call is a no-op because there are no stored rows to change.
package io.realm;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) { return this; }
    public RealmObjectSchema removeField(String fieldName) { return this; }
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) { return this; }
    public RealmObjectSchema addIndex(String fieldName) { return this; }
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) { return this; }
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) { return this; }
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) { return this; }
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) { return this; }
    public RealmObjectSchema transform(Function function) { return this; }
}
