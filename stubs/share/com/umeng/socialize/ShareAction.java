// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * open() shows a dialog, titled with the web page's title, that lists the display platforms. A
 * pick reports onStart and then onError for that platform, since none of their apps is here.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mPlatforms = new SHARE_MEDIA[0];
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[mPlatforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mPlatforms[i].toString();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mWeb.getTitle())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA platform = mPlatforms[which];
                        mListener.onStart(platform);
                        mListener.onError(platform, new IllegalStateException(platform + " is not installed"));
                    }
                })
                .show();
    }
}
