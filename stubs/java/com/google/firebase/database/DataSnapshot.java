// Stand-in for the Firebase Realtime Database client's DataSnapshot: the value at a path
// of the in-memory tree, read back into a bean as the real client maps it.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return DatabaseReference.MAPPER.convertValue(value, valueType);
    }
}
