package com.example.android.trivialdrivesample.util;

/**
 * Stand-in for Google Play in-app billing's result (Google Play's billing service can't be had here):
 * a response code, 0 being success, and a message.
 */
public class IabResult {
	int mResponse;
	String mMessage;

	/**
	 * Kept as given; Google's sample appends the response description.
	 */
	public IabResult(int response, String message) {
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
