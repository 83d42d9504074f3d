// Stand-in for AndroidVideoCache (com.danikula.videocache, not served): HttpProxyCacheServer.
// No local proxy runs: the player gets the media address as it is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
