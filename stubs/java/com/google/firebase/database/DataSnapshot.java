// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), which no
// registry here serves: an unchanging copy of the data at a location of the in-memory
// FirebaseDatabase stand-in, as a query saw it. getValue(Class) maps the data onto the class's
// fields with Gson.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    /** null, a leaf (String, Long, Double, Boolean) or a node (a map of child keys to these). */
    private final Object node;
    private final String orderByChild;

    DataSnapshot(DatabaseReference ref, Object node, String orderByChild) {
        this.ref = ref;
        this.node = node;
        this.orderByChild = orderByChild;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in the order of the query that made this snapshot. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : Query.orderedKeys(orderByChild, node)) {
            children.add(new DataSnapshot(ref.child(key), ((Map<?, ?>) node).get(key), null));
        }
        return children;
    }

    /** The data as String, Long, Double, Boolean or Map of these; null when there is none. */
    @Nullable
    public Object getValue() {
        return plain(node);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        if (node == null) {
            return null;
        }
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.toJson(node), valueType);
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) child.getKey(), plain(child.getValue()));
        }
        return copy;
    }
}
