// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
