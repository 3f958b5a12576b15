// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here
// serves: a working in-memory database in this process. It holds one tree of values (String, Long,
// Double, Boolean; objects are mapped to and from it by their fields with Gson), makes push keys,
// and tells the listeners of each query what changed: value listeners get the data on attach and
// after each change of it, child listeners get onChildAdded for each child on attach and then
// onChildAdded/Changed/Moved/Removed. As in Firebase, listeners are called on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) {
            int byValue = Integer.compare(intA, intB);
            return byValue != 0 ? byValue : Integer.compare(a.length(), b.length());
        }
        if (intA != null || intB != null) {
            return intA != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    /** The whole tree: null or a node. Nodes are never changed once built; a write builds new ones on its path. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastRandChars = new int[12];

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /** Firebase's push key: 8 characters of time then 12 random ones, counted up within one millisecond. */
    synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            key.insert(0, PUSH_CHARS.charAt((int) (now % 64)));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            for (; i >= 0 && lastRandChars[i] == 63; i--) {
                lastRandChars[i] = 0;
            }
            lastRandChars[i]++;
        }
        for (int i = 0; i < 12; i++) {
            key.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return key.toString();
    }

    /** Sets each value at its path (null removes), then tells every listener whose data changed. */
    synchronized void write(Map<List<String>, Object> writes) {
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
            newRoot = setAt(newRoot, write.getKey(), 0, fromJson(GSON.toJsonTree(write.getValue())));
        }
        root = newRoot;
        for (Registration registration : registrations) {
            registration.refresh(false);
        }
    }

    synchronized void addRegistration(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, null, once);
        if (!once) {
            registrations.add(registration);
        }
        registration.refresh(true);
    }

    synchronized void addRegistration(Query query, ChildEventListener listener) {
        Registration registration = new Registration(query, null, listener, false);
        registrations.add(registration);
        registration.refresh(true);
    }

    /** Removes the listener's registrations on this query (a listener can be both kinds, as FirebaseUI's are). */
    synchronized void removeRegistrations(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            boolean same = valueListener != null ? registration.valueListener == valueListener
                    : registration.childListener == childListener;
            if (same && registration.query.sameQuery(query)) {
                registration.active = false;
                registrations.remove(registration);
            }
        }
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static JsonElement toJson(Object node) {
        if (node instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) node).entrySet()) {
                object.add((String) child.getKey(), toJson(child.getValue()));
            }
            return object;
        }
        if (node instanceof Number) {
            return new JsonPrimitive((Number) node);
        }
        if (node instanceof Boolean) {
            return new JsonPrimitive((Boolean) node);
        }
        return new JsonPrimitive((String) node);
    }

    /** A value of the tree from Gson's form of an object; nulls and empty objects are no value. */
    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                Number number = primitive.getAsNumber();
                try {
                    return Long.parseLong(number.toString());
                } catch (NumberFormatException notWhole) {
                    return number.doubleValue();
                }
            }
            return primitive.getAsString();
        }
        TreeMap<String, Object> node = newNode();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                putChild(node, String.valueOf(i), fromJson(array.get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> child : json.getAsJsonObject().entrySet()) {
                putChild(node, child.getKey(), fromJson(child.getValue()));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static Object setAt(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = newNode();
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = path.get(depth);
        putChild(copy, key, setAt(copy.get(key), path, depth + 1, value));
        return copy.isEmpty() ? null : copy;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object child) {
        if (child == null) {
            node.remove(key);
        } else {
            node.put(key, child);
        }
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Map<?, ?> children(Object node) {
        return node instanceof Map ? (Map<?, ?>) node : Collections.emptyMap();
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException notInt) {
            return null;
        }
    }

    /** One listener on one query, with what it last saw. */
    private class Registration {
        final Query query;
        /** One of the two is set. */
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        volatile boolean active = true;
        private Object lastView;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }

        /** Works out the events since the last view (all of it when first) and posts them to the main looper. */
        void refresh(boolean first) {
            Object before = lastView;
            Object view = query.view(valueAt(root, query.path));
            lastView = view;
            if (!first && Objects.equals(before, view)) {
                return;
            }
            DatabaseReference ref = query.getRef();
            String orderBy = query.orderByChild;
            List<Runnable> events = new ArrayList<>();
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(ref, view, orderBy);
                events.add(() -> valueListener.onDataChange(snapshot));
            } else {
                Map<?, ?> old = children(before);
                Map<?, ?> now = children(view);
                for (String key : Query.orderedKeys(orderBy, before)) {
                    if (!now.containsKey(key)) {
                        DataSnapshot snapshot = new DataSnapshot(ref.child(key), old.get(key), null);
                        events.add(() -> childListener.onChildRemoved(snapshot));
                    }
                }
                String previous = null;
                for (String key : Query.orderedKeys(orderBy, view)) {
                    Object child = now.get(key);
                    DataSnapshot snapshot = new DataSnapshot(ref.child(key), child, null);
                    String previousKey = previous;
                    if (!old.containsKey(key)) {
                        events.add(() -> childListener.onChildAdded(snapshot, previousKey));
                    } else if (!Objects.equals(old.get(key), child)) {
                        if (!Objects.equals(Query.orderValue(orderBy, old.get(key)), Query.orderValue(orderBy, child))) {
                            events.add(() -> childListener.onChildMoved(snapshot, previousKey));
                        }
                        events.add(() -> childListener.onChildChanged(snapshot, previousKey));
                    }
                    previous = key;
                }
            }
            if (events.isEmpty()) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                for (Runnable event : events) {
                    // a listener removed meanwhile hears nothing more, as in Firebase
                    if (!active) {
                        return;
                    }
                    if (once) {
                        active = false;
                    }
                    event.run();
                }
            });
        }
    }
}
