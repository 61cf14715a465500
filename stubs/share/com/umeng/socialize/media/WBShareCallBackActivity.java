// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize.media;

import android.app.Activity;

/**
 * The activity a share app would call back; with no share app here it is never called.
 */
public class WBShareCallBackActivity extends Activity {
}
