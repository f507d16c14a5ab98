/*
 * Robolectric tests of GoogleSDK paying through IabHelper: a store answer with the payload the SDK
 * sent pays product "2" as sku minicoin_2, while a wrong payload, a cancel or an SDK that was
 * never initialised pays nothing. Pay results are read from the TPSDKNatives log, and the result
 * comes back through the activity's onActivityResult, as on a device.
 */
package org.syvirex.platformsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zentelio.miniworld.MiniWorldActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GoogleSDKTest {
	Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = MiniWorldActivityTest.start();
	}

	static String lastPayResult() {
		return MiniWorldActivityTest.lastLog("TPSDKNatives");
	}

	// pays "2" and answers the store's purchase screen as the store would, with the payload that it is given
	void pay(String payload) {
		// Product "2" costs 6; the SDK asks the store screen for the sku minicoin_2 and passes a
		// payload of its own.
		TPSDK.sThePlatformSDK.Pay("60 coins", 6f, "2");
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("minicoin_2", screen.intent.getStringExtra("sku"));
		if (payload == null) {
			// null takes the payload the SDK sent, so the answer matches; any other text makes a
			// mismatch.
			payload = screen.intent.getStringExtra("developerPayload");
		}
		Intent answer = new Intent()
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"minicoin_2\",\"developerPayload\":\"" + payload + "\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "sig");
		// receiveResult goes through onActivityResult, which AppPlayBaseActivity hands to the SDK
		// first.
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, answer);
	}

	@Test
	public void paysWhenTheStoreAnswers() {
		pay(null);
		// Success logs 1 with the product id; every failure below logs 0, 0, 0.
		assertEquals("OnPayResult(1, 2, 0)", lastPayResult());
	}

	@Test
	public void failedAnswersPayNothing() {
		pay("another payload");
		assertEquals("OnPayResult(0, 0, 0)", lastPayResult());

		TPSDK.sThePlatformSDK.Pay("60 coins", 6f, "2");
		Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Cleared so that a failure logged earlier cannot make the next check pass.
		ShadowLog.clear();
		shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, new Intent());
		assertEquals("OnPayResult(0, 0, 0)", lastPayResult());

		ShadowLog.clear();
		// An SDK never given Init reports failure at once, since the log is checked right after
		// the call.
		new GoogleSDK(activity).Pay("60 coins", 6f, "2");
		assertEquals("OnPayResult(0, 0, 0)", lastPayResult());
	}

	@Test
	public void mapsProductIds() {
		assertEquals("minicoin_1", GoogleSDK.GetProductID("1"));
		assertEquals("minicoin_6", GoogleSDK.GetProductID("6"));
		assertNull(GoogleSDK.GetProductID("x"));
		// Ids 1 and 6 map to minicoin_<id>; text that is not a number, and 20, give null.
		assertNull(GoogleSDK.GetProductID("20"));
	}

	@Test
	public void quitFinishes() {
		TPSDK.sThePlatformSDK.OnExist();
		assertTrue(activity.isFinishing());
	}
}
