// Stand-in for Toro 3's ExoPlayer extension (im.ene.toro.exoplayer, not served): Config, the player
// settings a helper is made with. The stand-in player has no settings, so it carries none.
package im.ene.toro.exoplayer;

public final class Config {

    private Config() {
    }

    public static final class Builder {

        public Config build() {
            return new Config();
        }
    }
}
