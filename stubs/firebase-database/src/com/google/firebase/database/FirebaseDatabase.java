// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): FirebaseDatabase.
// One in-memory tree per process. A write applies at once; listeners hear of it afterwards on the
// main looper, as with the real client. Nodes hold Maps (children sorted by key), Strings, Longs,
// Doubles and Booleans; an empty node does not exist.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** Keys that are plain 32-bit integers come first, in numeric order; then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    // Never changed in place: a write copies the maps along its path, so values already handed
    // out (snapshots, a listener's last seen value) stay as they were.
    private Map<String, Object> root = new TreeMap<>(KEY_ORDER);

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    /** For tests: the next getInstance() starts with an empty tree and no listeners. */
    public static synchronized void resetForTests() {
        instance = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    static Integer asInt(String key) {
        try {
            Integer i = Integer.valueOf(key);
            return i.toString().equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    /** Applies every path → value pair (null deletes), then tells the listeners what changed. */
    @SuppressWarnings("unchecked")
    synchronized void write(Map<List<String>, Object> updates) {
        for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
            Object newRoot = put(root, update.getKey(), 0, Values.toTree(update.getValue()));
            root = newRoot == null ? new TreeMap<String, Object>(KEY_ORDER) : (Map<String, Object>) newRoot;
        }
        for (Registration r : registrations) {
            Object now = read(r.path);
            if (!Objects.equals(now, r.last)) {
                Object before = r.last;
                r.last = now;
                deliver(r, before, now);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    synchronized void addListener(List<String> path, Object listener, boolean once) {
        Registration r = new Registration(path, listener, read(path));
        if (!once) registrations.add(r);
        deliver(r, null, r.last);
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.listener == listener && r.path.equals(path)) {
                r.removed = true;
                it.remove();
            }
        }
    }

    private void deliver(final Registration r, Object before, final Object now) {
        if (r.listener instanceof ValueEventListener) {
            mainHandler.post(() -> {
                if (!r.removed) ((ValueEventListener) r.listener).onDataChange(new DataSnapshot(now));
            });
            return;
        }
        final Map<String, Object> old = children(before), cur = children(now);
        mainHandler.post(() -> {
            ChildEventListener l = (ChildEventListener) r.listener;
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (!r.removed && !cur.containsKey(e.getKey())) l.onChildRemoved(new DataSnapshot(e.getValue()));
            }
            String previous = null;
            for (Map.Entry<String, Object> e : cur.entrySet()) {
                Object was = old.get(e.getKey());
                if (r.removed) return;
                if (was == null) l.onChildAdded(new DataSnapshot(e.getValue()), previous);
                else if (!was.equals(e.getValue())) l.onChildChanged(new DataSnapshot(e.getValue()), previous);
                previous = e.getKey();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    private static final class Registration {
        final List<String> path;
        final Object listener;
        Object last;
        volatile boolean removed;

        Registration(List<String> path, Object listener, Object last) {
            this.path = path;
            this.listener = listener;
            this.last = last;
        }
    }
}
