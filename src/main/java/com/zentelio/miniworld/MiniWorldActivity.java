/*
 * Starts the game: after the base setup it calls DoSetPackageName, then runs any data move that
 * call left pending, and only then makes a GoogleSDK the shared platform SDK and initialises it.
 */
package com.zentelio.miniworld;

import android.os.Bundle;

import org.syvirex.lib.AppPlayBaseActivity;
import org.syvirex.lib.UpdateManagerBase;
import org.syvirex.platformsdk.GoogleSDK;
import org.syvirex.platformsdk.TPSDK;

public class MiniWorldActivity extends AppPlayBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DoSetPackageName();
		UpdateManagerBase.DoTransfer();

		TPSDK.sThePlatformSDK = new GoogleSDK(this);
		TPSDK.sThePlatformSDK.Init();
	}
}
