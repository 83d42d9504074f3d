// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): ChildEventListener.
package com.google.firebase.database;

/**
 * Hears a node's child changes; the in-memory database here calls only the added, changed and
 * removed methods, never moved or cancelled.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot dataSnapshot, String previousChildName);

    void onChildChanged(DataSnapshot dataSnapshot, String previousChildName);

    void onChildRemoved(DataSnapshot dataSnapshot);

    void onChildMoved(DataSnapshot dataSnapshot, String previousChildName);

    void onCancelled(DatabaseError databaseError);
}
