package com.brimerel.memory;

import android.app.Activity;

/**
 * Base of the app's plain screens. Each screen draws its own head bar, so the theme in the
 * manifest has no action bar.
 */
public class BaseActivity extends Activity {
}
