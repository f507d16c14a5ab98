/*
 * Robolectric tests of the game's launch: it starts through the launcher intent, moves old save
 * data from the app's data folder to the external miniplay/<package> folder, redoes a
 * half-finished move, and reads the apiid meta-data. start, lastLog and setApiId are shared by the
 * other test classes, which launch the game the same way.
 */
package com.zentelio.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.syvirex.lib.GameBaseActivity;
import org.syvirex.platformsdk.GoogleSDK;
import org.syvirex.platformsdk.TPSDK;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiniWorldActivityTest {

	// launches the game as Android does, by the package's launcher intent
	public static Activity start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the class from the manifest's launcher entry checks that MiniWorldActivity is
		// what Android would open, not only that it can be built.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so onCreate's data move and SDK init are done when
		// this returns.
		return Robolectric.buildActivity(cls, launch).setup().get();
	}

	// what the engine's stand-in callbacks logged last under that tag
	public static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives null when nothing was logged under the tag; ShadowLog keeps entries until it is
		// cleared, so callers clear it before checking a new result.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startsFromLauncher() throws Exception {
		Activity activity = start();
		assertTrue(activity instanceof MiniWorldActivity);
		assertTrue(((GoogleSDK) TPSDK.sThePlatformSDK).mSetup);
		// The SDK must hold the launched activity itself as TPSDK.sTheActivity.
		assertEquals(activity, TPSDK.sTheActivity);
	}

	static File write(File file, String text) throws IOException {
		// Creates any missing parent folders, so fixtures can be written deep in a tree.
		file.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(file)) {
			w.write(text);
		}
		return file;
	}

	static File extDir() {
		Context app = RuntimeEnvironment.getApplication();
		// The folder that assertMoved checks as the move's target.
		return Environment.getExternalStoragePublicDirectory("miniplay/" + app.getPackageName());
	}

	// Android, unlike Robolectric, does not create the public directory that it names
	@Implements(Environment.class)
	public static class AndroidEnvironment extends ShadowEnvironment {
		@Implementation
		protected static File getExternalStoragePublicDirectory(String type) {
			// Returning the path without creating it lets movesOldDataOut assert that the folder
			// is absent before launch, so the move itself must create it.
			return new File(Environment.getExternalStorageDirectory(), type);
		}
	}

	static File oldData() throws IOException {
		File dataDir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
		// Writes data/save/world.dat under the app's data dir and returns the data folder two
		// levels up, which a finished move deletes.
		return write(new File(dataDir, "data/save/world.dat"), "world").getParentFile().getParentFile();
	}

	static void assertMoved(File oldData) throws IOException {
		// A finished move means that the save is readable at the new place, the mark is gone and
		// the old data folder no longer exists.
		assertEquals("world", new String(Files.readAllBytes(new File(extDir(), "data/save/world.dat").toPath())));
		assertFalse(new File(extDir(), "_transfer_unfinish.data").exists());
		assertFalse(oldData.exists());
	}

	@Test
	@Config(shadows = AndroidEnvironment.class)
	public void movesOldDataOut() throws Exception {
		File oldData = oldData();
		assertFalse(extDir().exists());
		start();
		assertMoved(oldData);
	}

	@Test
	public void redoesHalfCopy() throws Exception {
		File oldData = oldData();
		// A mark and a stray file, as an interrupted copy would leave them; after launch the stray
		// file must be gone, so the folder is rebuilt rather than merged.
		write(new File(extDir(), "_transfer_unfinish.data"), "");
		write(new File(extDir(), "data/half.dat"), "half");
		start();
		assertMoved(oldData);
		assertFalse(new File(extDir(), "data/half.dat").exists());
	}

	@Test
	public void readsApiId() throws Exception {
		start();
		// The id reads as 1 with the manifest as built, and the new value after setApiId, so it is
		// read again on each call.
		assertEquals(1, GameBaseActivity._GetGameApiId());
		setApiId(300);
		assertEquals(300, GameBaseActivity._GetGameApiId());
	}

	public static void setApiId(int apiId) {
		Context app = RuntimeEnvironment.getApplication();
		Bundle metaData = new Bundle();
		metaData.putInt("apiid", apiId);
		// Replaces the package's whole meta-data Bundle in the shadow package manager, so later
		// reads see only apiid; the other tests set 300 to turn features off.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
	}
}
