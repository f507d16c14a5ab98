/*
 * Opens Android's share chooser for an image file or a text URL, titled with the string that
 * ShareInit reads once and both share methods reuse.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zentelio.miniworld.common.R;

import java.io.File;

public class OnlineShare {
	Activity mActivity;
	String mTitle;

	public OnlineShare(Activity activity) {
		mActivity = activity;
	}

	public void ShareInit() {
		// Must run before either share method; until then the chooser is made with a null title.
		mTitle = mActivity.getString(R.string.ssdk_oks_share);
	}

	public void ShareImage(String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		mActivity.startActivity(Intent.createChooser(intent, mTitle));
	}

	public void ShareUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, url);
		mActivity.startActivity(Intent.createChooser(intent, mTitle));
	}
}
