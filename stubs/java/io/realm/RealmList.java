// Stand-in for Realm Java (in-memory replacement): not the real library.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }
}
