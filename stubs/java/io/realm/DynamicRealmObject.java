// Stand-in for Realm Java (in-memory replacement): not the real library. Migration API only.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    DynamicRealmObject() {
    }

    /**
     * An unknown field name gives null here, whereas Realm throws IllegalArgumentException.
     */
    public String getString(String fieldName) { return (String) values.get(fieldName); }
    public Date getDate(String fieldName) { return (Date) values.get(fieldName); }
    public void set(String fieldName, Object value) { values.put(fieldName, value); }
    public void setString(String fieldName, String value) { values.put(fieldName, value); }
    public void setBoolean(String fieldName, boolean value) { values.put(fieldName, value); }
}
