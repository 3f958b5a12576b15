// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), which
// no registry here serves: a location in the in-memory FirebaseDatabase stand-in. Writes change the
// tree at once and the listeners hear of them on the main looper; the returned Tasks are complete.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    /** The reference at a path below this one ("a/b" is two levels). */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        return new DatabaseReference(database, append(path, pathString));
    }

    /** A child at a new key: unique, and later keys sort after earlier ones. */
    @NonNull
    public DatabaseReference push() {
        return new DatabaseReference(database, append(path, database.nextPushKey()));
    }

    /** The last part of the path; null at the root. */
    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the data here with the value (null removes it); objects are mapped by their fields. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        database.write(writes);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Sets each value at its path relative to this location, in one change. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(append(path, entry.getKey()), entry.getValue());
        }
        database.write(writes);
        return Tasks.forResult(null);
    }

    private static List<String> append(List<String> path, String pathString) {
        List<String> result = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                result.add(key);
            }
        }
        return result;
    }
}
