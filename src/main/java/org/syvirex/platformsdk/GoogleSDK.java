/*
 * Connects the game's payment calls to Google Play in-app billing through IabHelper and reports
 * each outcome to native code through TPSDKNatives.OnPayResult. Init must run first: it builds the
 * helper, and only a successful setup sets mSetup and queries the inventory. Pay stores the
 * requested config ID and a timestamp payload in static fields, then launches the purchase flow.
 * The activity's result must be passed to HandleActivityResult so the helper can call the purchase
 * listener. That listener checks the payload and SKU and starts consumption, and the consume
 * listener reports the outcome and clears mProductId.
 */
package org.syvirex.platformsdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import org.syvirex.lib.AppPlayBaseActivity;

public class GoogleSDK extends TPSDK{
	
	/**
	 * Built on first use, this table maps a numeric config ID to a Play product ID; slots 0 and 7
	 * to 19 stay null, and Init fills it the same way.
	 */
	private static String[] productIDs = null;
	
	/**
	 * Parses cfgIDStr as an index into productIDs, so "3" gives "minicoin_3"; text that is not a
	 * number leaves id at -1 and yields null, as does an unfilled slot such as "0" or "12".
	 */
	public static String GetProductID(String cfgIDStr)
	{
		if(productIDs==null)
		{
			productIDs = new String[20];
			productIDs[1] = "minicoin_1";
			productIDs[2] = "minicoin_2";
			productIDs[3] = "minicoin_3";
			productIDs[4] = "minicoin_4";
			productIDs[5] = "minicoin_5";
			productIDs[6] = "minicoin_6";
		}
		int id = -1;
		try
        {
			id = Integer.valueOf(cfgIDStr);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
        if(id>=0&&id<productIDs.length)
        {
        	return productIDs[id];
        }
		return null;
	}
	
	public GoogleSDK(Activity act) {
		super(act);
	}
	
	public boolean mSetup = false;
	public IabHelper mHelper;
	/**
	 * Holds the config ID of the purchase in progress: Pay sets it, a successful consumption
	 * reports it, and it is cleared after each outcome.
	 */
	public static String mProductId = "0";


	/**
	 * Holds the timestamp sent with each purchase and compared with the payload Play returns.
	 */
	public static String mDeveloperPayload = "";
	public static String mPurchaseData = "";
	public static String mDataSignature = "";

	
	public void Init()
	{
		if(productIDs==null)
		{
			productIDs = new String[20];
			productIDs[1] = "minicoin_1";
			productIDs[2] = "minicoin_2";
			productIDs[3] = "minicoin_3";
			productIDs[4] = "minicoin_4";
			productIDs[5] = "minicoin_5";
			productIDs[6] = "minicoin_6";
		}
		Log.d("appplay.lib", "google Creating IAB helper.");
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    	mHelper = new IabHelper(sTheActivity, base64EncodedPublicKey);
    	mHelper.enableDebugLogging(true);
    	Log.d("appplay", "google Starting setup.");
    	mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
    		public void onIabSetupFinished(IabResult result) {
                Log.d("appplay", "google Setup finished.");
    			if (!result.isSuccess()) 
    			{
                    Log.d("appplay", "google Problem setting up in-app billing: " + result);
                    return;
                }
    			//Setup successful. Querying inventory.
    			Log.d("appplay","google Setup successful. Querying inventory.");
    			// Pay checks this flag before launching any purchase flow.
    			mSetup = true;
    			// Items found in the inventory are consumed so the same products can be bought
    			// again.
    			mHelper.queryInventoryAsync(mGotInventoryListener);
    		}
    	});
	}

	@Override
	public boolean  HandleActivityResult(int requestCode, int resultCode, Intent data) {
		// The purchase extras are read only when the helper accepts the result as its own.
		boolean result =  mHelper.handleActivityResult(requestCode, resultCode, data);
		if(result){
			mPurchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			mDataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			Log.d("appplay", "google pay verifyPurchase mPurchaseData:" + mPurchaseData + "   mDataSignature:" + mDataSignature);

		}
		return result;
	}

	public void OnExist() {
		sTheActivity.finish();
	}
	
	private void exit(){
		((AppPlayBaseActivity) sTheActivity).MyExit();
	}
	
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	   public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
		   Log.d("appplay", "google Query inventory finished.");
	       if (result.isFailure()) {
	           Log.d("appplay", "google Failed to query inventory: " + result);
	           return;
	       } else {
	    	   Log.d("appplay", "google Query inventory was successful.");
	    	   int i;
				if (productIDs != null) {

					for (i = 1; i < 20; i++)
					{
						if ( inventory.hasPurchase(productIDs[i] ) )
						{
							// Consumption started here also ends in mConsumeFinishedListener,
							// which reports whatever mProductId holds at that time.
							mHelper.consumeAsync(inventory.getPurchase(productIDs[i]), mConsumeFinishedListener);
						}
					}
				}
	       }
	   }
	};
	
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	    	Log.d("appplay", "google Purchase finished: " + result + ", purchase: " + purchase);
	    	if (result.isFailure()) 
	    	{
	    		Log.d("appplay", "google Error purchasing: " + result);
				TPSDKNatives.OnPayResult(0, "0", "0");
	    		mProductId = "";
	    	} else {
	    		Log.d("appplay", "google Purchase successful.");
		        
		        // A payload different from the one Pay stored means the result does not belong to
		        // the latest request, so it is reported as a failure.
		        if (!purchase.getDeveloperPayload().equals(mDeveloperPayload)) {
		        	Log.d("appplay", "google Error mDeveloperPayload");
					TPSDKNatives.OnPayResult(0, "0", "0");
		        	mProductId = "";
		        	return;
	            }
	    		// Consumption starts only when the returned SKU equals the product mapped from the
	    		// stored config ID.
	    		String productId = GetProductID(mProductId);
	    		if (purchase.getSku().equals(productId)) {
	    			Log.d("appplay", "google .Starting consumption.");
	    			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	    		}
        	}
	    }
	};
	
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	    public void onConsumeFinished(Purchase purchase, IabResult result) {
	    	Log.d("appplay", "google Consumption finished. Purchase: " + purchase + ", result: " + result);
	        if (result.isSuccess()) {
	        	String signature= purchase.getSignature();
				String json = purchase.getOriginalJson();
				Log.d("appplay", "google Consumption successful. Provisioning...signature:"+signature+"   json:"+json);
				// Success reports the config ID that was passed to Pay, not the Play SKU.
				TPSDKNatives.OnPayResult(1, mProductId, "0");
	        } else {
	        	Log.d("appplay", "google Error while consuming: " + result);
				TPSDKNatives.OnPayResult(0, "0", "0");
	        }
	        mProductId = "";
	    }
	};
	
	
	public void OnDestroy() {
		if (mHelper != null) 
    	{
    		mHelper.dispose();
    	}
    	mHelper = null;
	}
	
	public void Pay(String chargePoint, float price, String ID) {

		if (!mSetup) {
			Toast.makeText(sTheActivity, "google set up fail", Toast.LENGTH_SHORT).show();
    		TPSDKNatives.OnPayResult(0, "0", "0");
			return;
    	}

		String productId = GetProductID(ID);
		// The raw config ID is stored, not the mapped SKU, because it is the value reported back
		// through OnPayResult.
		mProductId = ID;

		// Each call gets a new millisecond timestamp, so the purchase listener can match the
		// result to this call.
		mDeveloperPayload = System.currentTimeMillis()+"";

		Log.d("appplay", "google mProductId: " + productId);

		// The request code 10001 is passed to the helper with the flow.
		mHelper.launchPurchaseFlow(sTheActivity, productId, 10001,mPurchaseFinishedListener,mDeveloperPayload);
	}
	
	
	
	
}
