// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2.upstream, not served at that version):
// DefaultDataSourceFactory. The stand-in player reads no data, so this has nothing to make.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener<? super DataSource> listener) {
    }
}
