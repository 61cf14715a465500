// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A thumbnail given by url.
 */
public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
