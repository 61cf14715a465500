// Stand-in for the share SDK (com.umeng.socialize), which no registry serves: a plain replacement
// with only the members the app calls. No platform app is on this device, so nothing is shared.
package com.umeng.socialize.shareboard;

/**
 * An entry of the share board.
 */
public class SnsPlatform {
}
