/*
 * Routes activity results to the shared platform SDK first and passes them to the base class only
 * when the SDK does not claim them; on destroy the SDK is told before the base class runs.
 */
package org.syvirex.lib;

import android.content.Intent;

import org.syvirex.platformsdk.TPSDK;

public class AppPlayBaseActivity extends GameBaseActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!TPSDK.sThePlatformSDK.HandleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		TPSDK.sThePlatformSDK.OnDestroy();
		super.onDestroy();
	}

	public void MyExit() {
		finish();
		// Killing the process right after finish ends the game at once, so no static state
		// survives into a later launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
