package org.syvirex.lib;

import android.util.Log;

/**
 * Stand-in for the native game engine's callback (the engine is native code that is not here):
 * it logs what the engine receives.
 */
public class CommonNatives {
	public static void OnImagePicked(int code) {
		Log.i("CommonNatives", "OnImagePicked(" + code + ")");
	}
}
