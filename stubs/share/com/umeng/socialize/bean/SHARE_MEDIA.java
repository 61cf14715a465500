// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    GENERIC, SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform();
    }
}
