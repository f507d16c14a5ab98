package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play in-app billing's inventory (Google Play's billing service can't be had here):
 * the purchases that were bought and not yet consumed, by sku.
 */
public class Inventory {
	Map<String, Purchase> mPurchaseMap;

	Inventory(Map<String, Purchase> purchases) {
		mPurchaseMap = new HashMap<String, Purchase>(purchases);
	}

	public boolean hasPurchase(String sku) {
		return mPurchaseMap.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
