// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2, not served at that version): Timeline.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final class Window {
    }
}
