// Stand-in for the Firebase Realtime Database client: the server can't be had here, so the
// data is a small in-memory tree in this process. Listeners hear of each write on the main thread
// until they are removed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new LinkedHashMap<>();
    /**
     * Keyed by listener, so a listener holds one path: adding it at a second reference replaces
     * the first, whereas the real client can keep the same listener on several references.
     */
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Writes each value at its path, then tells each listener of a changed path once. */
    @SuppressWarnings("unchecked")
    synchronized void write(Map<String, Object> values) {
        for (Map.Entry<String, Object> value : values.entrySet()) {
            String[] keys = value.getKey().split("/");
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(keys[i], child);
                }
                node = (Map<String, Object>) child;
            }
            if (value.getValue() == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                node.put(keys[keys.length - 1], value.getValue());
            }
        }
        for (Map.Entry<ValueEventListener, String> entry : listeners.entrySet()) {
            String watched = entry.getValue();
            for (String path : values.keySet()) {
                if (watched.equals(path) || watched.startsWith(path + "/") || path.startsWith(watched + "/")) {
                    deliver(watched, entry.getKey());
                    break;
                }
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void deliver(final String path, final ValueEventListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.containsKey(listener)) {
                    listener.onDataChange(new DataSnapshot(read(path)));
                }
            }
        });
    }
}
