// Stand-in for Firebase Realtime Database's Query (com.google.firebase.database), which no registry
// here serves: a location in the in-memory FirebaseDatabase stand-in, with the ordering and filter
// that the app and FirebaseUI use (orderByChild, equalTo). Children are ordered by key unless
// orderByChild is set; equalTo keeps the children whose ordered value equals it.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    /** Path of the child that orders (and equalTo filters) the children; null: order by key. */
    final String orderByChild;
    final boolean hasEqualTo;
    final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
    }

    @NonNull
    public Query orderByChild(@NonNull String path) {
        return new Query(database, this.path, path, hasEqualTo, equalTo);
    }

    @NonNull
    public Query equalTo(@Nullable String value) {
        return new Query(database, path, orderByChild, true, value);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addRegistration(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addRegistration(this, listener, true);
    }

    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.addRegistration(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeRegistrations(this, listener, null);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        database.removeRegistrations(this, null, listener);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    boolean sameQuery(Query other) {
        return path.equals(other.path) && Objects.equals(orderByChild, other.orderByChild)
                && hasEqualTo == other.hasEqualTo && Objects.equals(equalTo, other.equalTo);
    }

    /** What this query sees of the node at its location: the node, less the children equalTo drops. */
    Object view(Object node) {
        if (!hasEqualTo || !(node instanceof Map)) {
            return hasEqualTo ? null : node;
        }
        TreeMap<String, Object> kept = FirebaseDatabase.newNode();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) node).entrySet()) {
            if (Objects.equals(orderValue(orderByChild, child.getValue()), equalTo)) {
                kept.put(child.getKey(), child.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }

    /** The keys of a node's children in this query's order. */
    static List<String> orderedKeys(String orderByChild, Object node) {
        if (!(node instanceof Map)) {
            return new ArrayList<>();
        }
        Map<String, Object> children = (Map<String, Object>) node;
        List<String> keys = new ArrayList<>(children.keySet());
        if (orderByChild != null) {
            // keys come in key order, and the sort is stable, so ties stay in key order
            keys.sort((a, b) -> compareOrderValues(orderValue(orderByChild, children.get(a)),
                    orderValue(orderByChild, children.get(b))));
        }
        return keys;
    }

    static Object orderValue(String orderByChild, Object child) {
        if (orderByChild == null) {
            return null;
        }
        Object value = child;
        for (String key : Arrays.asList(orderByChild.split("/"))) {
            if (key.isEmpty()) {
                continue;
            }
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** Firebase's order of values: none, false, true, numbers, strings, then objects. */
    private static int compareOrderValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
