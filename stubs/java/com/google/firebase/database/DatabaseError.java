// Stand-in for the Firebase Realtime Database client's DatabaseError: the in-memory tree
// never cancels a listener, so nothing raises it.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
