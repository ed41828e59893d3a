// Stand-in for Realm Java (in-memory replacement): not the real library.
package io.realm;

/** Indices refer to the previous snapshot (deletions) or the new one (insertions, changes). */
public final class OrderedCollectionChangeSet {
    public enum State { INITIAL, UPDATE, ERROR }

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public State getState() { return state; }
    public int[] getDeletions() { return deletions; }
    public int[] getInsertions() { return insertions; }
    public int[] getChanges() { return changes; }
    /** The in-memory store never fails a query, so this is always null. */
    public Throwable getError() { return null; }
}
