// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
