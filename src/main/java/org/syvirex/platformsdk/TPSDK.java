/*
 * Base for platform payment bridges: constructing any subclass stores the activity in a static
 * field that every instance shares, and callers drive Init, Pay, HandleActivityResult and
 * OnDestroy through it.
 */
package org.syvirex.platformsdk;

import android.app.Activity;
import android.content.Intent;

abstract public class TPSDK {
	public static Activity sTheActivity = null;
	public static TPSDK sThePlatformSDK = null;
	public TPSDK(Activity act)
	{
		sTheActivity = act;
	}
	abstract public void Init();
	abstract public boolean HandleActivityResult(
			int requestCode, int resultCode, Intent data);
	abstract public void OnDestroy();
	/*
	 * chargePoint: 充值说明
	 * price: 需支付的金额
	 * ID: 该次支付行为的ID标记
	 * */
	abstract public void Pay(String chargePoint,float price,String ID);
	
	abstract public void OnExist();

}
