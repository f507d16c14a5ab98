/*
 * Does one static lookup into the app's manifest meta-data, read again through the PackageManager
 * on every call.
 */
package org.syvirex.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppPlayMetaData {

	// the application's manifest meta-data under that name as text, null when absent
	public static String GetMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A manifest with no meta-data leaves metaData null, which also gives null; an int
			// entry such as 300 comes back as "300" through toString.
			Object value = info.metaData == null ? null : info.metaData.get(name);
			if (value != null) {
				return value.toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			// This is not expected for the app's own package name; the trace is printed and null
			// is returned, as for an absent entry.
			e.printStackTrace();
		}
		return null;
	}
}
