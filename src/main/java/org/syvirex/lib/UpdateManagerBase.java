/*
 * Moves the game's data folder to its new place once, and only on success points
 * GameBaseActivity.msPackageDataDir there.
 */
package org.syvirex.lib;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class UpdateManagerBase {
	// the move of the game's data to external storage that DoSetPackageName prepares: 1 when pending
	public static String transferSrcDir;
	public static String transferDstDir;
	public static int transferState = 0;

	// copies the data folder to its new place; a mark file stays there until the copy is whole
	public static void DoTransfer() {
		if (transferState != 1) {
			return;
		}
		// Cleared before the copy, so a failed attempt is not retried in this process; the mark
		// file left behind records the unfinished copy.
		transferState = 0;
		File dstDir = new File(transferDstDir);
		File mark = new File(dstDir, "_transfer_unfinish.data");
		try {
			dstDir.mkdirs();
			// If the mark already exists, createNewFile gives false and the move is abandoned with
			// the old data kept.
			if (!mark.createNewFile()) {
				throw new IOException("can not create " + mark);
			}
			FileUtils.copyDir(new File(transferSrcDir), dstDir);
		} catch (IOException e) {
			Log.e("appplay.dbg", "transfer failed", e);
			return;
		}
		// The mark goes only after the whole copy, and the old data only after that, so a crash
		// midway leaves either the old data or a marked partial copy.
		mark.delete();
		// Only the data subfolder of the source is removed; other entries that were copied from
		// the source stay where they were.
		FileUtils.delete(new File(transferSrcDir, "data"));
		GameBaseActivity.msPackageDataDir = transferDstDir;
		Log.i("appplay.dbg", "transfer done, msPackageDataDir = " + transferDstDir);
	}
}
