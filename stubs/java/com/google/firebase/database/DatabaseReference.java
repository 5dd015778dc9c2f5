// Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the
// in-memory tree of FirebaseDatabase. Writes complete at once, as a Task that has succeeded.
package com.google.firebase.database;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    static final ObjectMapper MAPPER = new ObjectMapper();
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Unlike the real client, which throws on keys containing '.', '#', '$', '[' or ']', this
     * joins any string onto the path.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonMap(path, MAPPER.convertValue(value, Object.class)));
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(path + "/" + entry.getKey(), MAPPER.convertValue(entry.getValue(), Object.class));
        }
        database.write(values);
        return Tasks.forResult(null);
    }
}
