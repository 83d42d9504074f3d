// Stand-in for Toro 3 (im.ene.toro.media, not served): PlaybackInfo, where a player was left.
package im.ene.toro.media;

public class PlaybackInfo {

    private final long resumePosition;

    public PlaybackInfo() {
        this(0);
    }

    public PlaybackInfo(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    public long getResumePosition() {
        return resumePosition;
    }
}
