// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): DataSnapshot,
// an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /** Plain Java form: Map, List, String, Long, Double, Boolean, or null when the node is absent. */
    public Object getValue() {
        return Values.toPlain(node);
    }

    /** Maps the node onto the type (a bean: no-arg constructor, setters or fields); null when absent. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) Values.convert(node, valueType);
    }
}
