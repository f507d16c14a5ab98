/*
 * Robolectric tests of GameBaseActivity's static services for the native engine: the image picker
 * from gallery, camera and crop, sharing, the QR scanner, SMS, the contact lookup and device
 * facts. Each test first launches the game through MiniWorldActivityTest.start, and picker results
 * are read from the CommonNatives log. Several features are turned off by setting apiid to 300,
 * after which they must start nothing and report nothing.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.google.zxing.client.android.CaptureActivity;
import com.zentelio.miniworld.MiniWorldActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBaseActivityTest {
	Activity activity;
	File target;

	// plays the gallery and the contacts on the phone and on the SIM: the rows each answers, by authority
	public static class Provider extends ContentProvider {
		/**
		 * Static so that every registered instance shares it; answer replaces an authority's rows.
		 */
		static final Map<String, MatrixCursor> rows = new HashMap<String, MatrixCursor>();

		public boolean onCreate() { return true; }
		/**
		 * The query arguments are ignored, so every query of one authority sees the same cursor,
		 * and unknown authorities give null.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows.get(uri.getAuthority()); }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

		// the media scan that Android asks for before it hands a file Uri to the camera
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Any method gets the same content Uri back, whatever it asks.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/2"));
			return out;
		}
	}

	static MatrixCursor answer(String authority, String... columns) {
		Robolectric.setupContentProvider(Provider.class, authority);
		MatrixCursor cursor = new MatrixCursor(columns);
		Provider.rows.put(authority, cursor);
		return cursor;
	}

	@Before
	public void setUp() throws Exception {
		activity = MiniWorldActivityTest.start();
		target = new File(activity.getCacheDir(), "picked.png");
	}

	static String lastImagePicked() {
		return MiniWorldActivityTest.lastLog("CommonNatives");
	}

	static Bitmap bitmap() {
		return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
	}

	static File writePicture(File file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	void assertPickedPng() throws Exception {
		// 0 is the success code; the unreadable-pick test expects a negative one.
		assertEquals("OnImagePicked(0)", lastImagePicked());
		// Checks the first four bytes against the PNG signature, to prove that the target was
		// written as PNG whatever the source was.
		byte[] head = Arrays.copyOf(Files.readAllBytes(target.toPath()), 4);
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, head);
	}

	Intent next() {
		// Each picker step starts an activity for result; this takes the oldest one not yet taken.
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	void pickFromGallery(String picturePath) {
		// The activity looks up the picked content Uri's DATA column, so the media provider
		// answers with the picture's file path.
		answer("media", MediaStore.Images.Media.DATA).addRow(new Object[] { picturePath });
		Intent pick = next();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
	}

	@Test
	public void picksFromGalleryAndCamera() throws Exception {
		// Source 1 opens the gallery with ACTION_PICK and 2 the camera; the flag and the two sizes
		// ask for a crop to that output size.
		GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
		pickFromGallery(writePicture(new File(activity.getCacheDir(), "gallery.png")).getPath());
		assertPickedPng();

		target = new File(GameBaseActivity.msPackageDataDir + "/data/http/photo/picked.png");
		// Cleared so that assertPickedPng sees only this run's OnImagePicked.
		ShadowLog.clear();
		answer("media");
		GameBaseActivity.ShowImagePicker(target.getPath(), 2, false, 0, 0);
		Intent camera = next();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera that returns a thumbnail Bitmap in the data extra; the activity must save it to
		// the target as PNG.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", bitmap()));
		assertPickedPng();

		// the camera writes the photo to the file it was given and returns no data
		target.delete();
		ShadowLog.clear();
		GameBaseActivity.ShowImagePicker(target.getPath(), 2, false, 0, 0);
		camera = next();
		// tempImage.jpg in external storage is the file that the camera was told to write, so the
		// test writes the photo there itself.
		writePicture(new File(Environment.getExternalStorageDirectory(), "tempImage.jpg"));
		// Null data forces the activity to read that file instead of a returned bitmap.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		assertPickedPng();
	}

	@Test
	public void cropsPick() throws Exception {
		GameBaseActivity.ShowImagePicker(target.getPath(), 1, true, 64, 48);
		pickFromGallery(writePicture(new File(activity.getCacheDir(), "gallery.png")).getPath());
		Intent crop = next();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(64, crop.getIntExtra("outputX", 0));
		assertEquals(48, crop.getIntExtra("outputY", 0));
		// The crop writes its result to EXTRA_OUTPUT; the test writes a picture there and returns
		// an empty Intent, so the activity must read that file.
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(new File(output.getPath()));
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
		assertPickedPng();
	}

	@Test
	public void unreadablePickReportsError() {
		GameBaseActivity.ShowImagePicker(target.getPath(), 1, false, 0, 0);
		// The path names no file, so decoding fails and a negative code is reported.
		pickFromGallery(new File(activity.getCacheDir(), "missing.png").getPath());
		assertTrue(lastImagePicked().startsWith("OnImagePicked(-"));
	}

	@Test
	public void sharesImageOrUrl() {
		// With both given, the image wins and the chooser wraps an ACTION_SEND that carries the
		// file Uri.
		GameBaseActivity.StartOnlineShare("/sdcard/shot.png", "http://example.com/");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// An empty path falls back to sharing the url as text.
		GameBaseActivity.StartOnlineShare("", "http://example.com/");
		share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://example.com/", share.getStringExtra(Intent.EXTRA_TEXT));

		MiniWorldActivityTest.setApiId(300);
		GameBaseActivity.StartOnlineShare("/sdcard/shot.png", "");
		// With apiid 300, sharing is off and no activity starts.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void opensQrScanner() {
		// true means that the scanner was started; with apiid 300 it returns false and starts
		// nothing.
		assertTrue(GameBaseActivity.ShowCameraQRScanner());
		assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		MiniWorldActivityTest.setApiId(300);
		assertFalse(GameBaseActivity.ShowCameraQRScanner());
	}

	@Test
	public void sendsTextMessage() {
		assertTrue(GameBaseActivity.SendTextMessage("5551234", "join me"));
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// An smsto: Uri with the number, plus the text in sms_body, opens a compose screen with
		// both filled in.
		assertEquals(Uri.parse("smsto:5551234"), sms.getData());
		assertEquals("join me", sms.getStringExtra("sms_body"));
	}

	@Test
	public void queriesPhoneAndSimContacts() {
		// Phone contacts come from display_name and data1, SIM ones from the icc provider's name
		// and number; Bob has no number and the SIM's Ann repeats the phone's one, so only Ann and
		// then Cid remain.
		MatrixCursor phone = answer("com.android.contacts", "display_name", "data1");
		phone.addRow(new Object[] { "Ann", "111" });
		phone.addRow(new Object[] { "Bob", null });
		MatrixCursor sim = answer("icc", "name", "number");
		sim.addRow(new Object[] { "Ann", "111" });
		sim.addRow(new Object[] { "Cid", "333" });

		assertEquals(2, GameBaseActivity.QueryContactPersons());
		assertEquals("Ann", GameBaseActivity.GetContactPersonName(0));
		assertEquals("111", GameBaseActivity.GetContactPersonPhone(0));
		assertEquals("Cid", GameBaseActivity.GetContactPersonName(1));
		assertEquals("333", GameBaseActivity.GetContactPersonPhone(1));

		MiniWorldActivityTest.setApiId(300);
		// With apiid 300 the lookup is off and reports no contacts.
		assertEquals(0, GameBaseActivity.QueryContactPersons());
	}

	@Test
	public void tellsDeviceFacts() {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.other";
		// installPackage makes the package known to the shadow package manager, which IsAppExist
		// asks.
		shadowOf(activity.getPackageManager()).installPackage(other);
		assertTrue(GameBaseActivity.IsAppExist("com.example.other"));
		assertFalse(GameBaseActivity.IsAppExist("com.example.missing"));

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		dm.xdpi = 100f;
		dm.ydpi = 200f;
		// GetScreenDpi averages xdpi and ydpi: (100 + 200) / 2 = 150.
		assertEquals(150f, GameBaseActivity.GetScreenDpi(), 0.001f);
	}
}
