/*
 * Takes on the sharing library's callback activity as it is, adding no behaviour of its own.
 */
package com.brimerel.memory;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
