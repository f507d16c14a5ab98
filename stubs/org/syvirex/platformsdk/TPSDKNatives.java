package org.syvirex.platformsdk;

import android.util.Log;

/**
 * Stand-in for the native game engine's pay callback (the engine is native code that is not here):
 * it logs what the engine receives.
 */
public class TPSDKNatives {
	public static void OnPayResult(int result, String productId, String extra) {
		Log.i("TPSDKNatives", "OnPayResult(" + result + ", " + productId + ", " + extra + ")");
	}
}
