// Stand-in for the realtime database client: a path in the JSON file that FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the file now and answers later on the main thread, as the real client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        String file = System.getProperty("database", "stubs/database.json");
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Object value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
            for (String key : path.split("/")) {
                value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Can't read " + file + ": " + e);
            main.post(() -> listener.onCancelled(error));
        }
        return listener;
    }
}
