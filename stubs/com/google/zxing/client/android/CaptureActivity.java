package com.google.zxing.client.android;

import android.app.Activity;

/**
 * Stand-in for the camera QR scanner screen (it needs a camera device): a plain activity that opens and
 * can be closed, so that the game's call to start it runs.
 */
public class CaptureActivity extends Activity {
}
