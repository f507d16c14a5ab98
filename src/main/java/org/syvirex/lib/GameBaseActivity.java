/*
 * Base activity that exposes device features to the rest of the program through static entry
 * points: sharing, app and screen queries, image picking with optional cropping, QR scanning, SMS
 * composition and contact lookup. The constructor stores the instance in sBaseActivity and the
 * static methods call through it, so an instance must exist first. Image picking spans two calls.
 * ShowImagePicker keeps the target path, crop settings and temp file in static fields, and
 * onActivityResult later reads them, writes a PNG and reports a status code through
 * CommonNatives.OnImagePicked. QueryContactPersons fills a static list that the index getters read
 * afterwards.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class GameBaseActivity extends Activity {
	protected static String msPkgSourcePath;
	protected static String msPackageName;
	/**
	 * This starts as the app's internal data directory, and DoSetPackageName may switch it to the
	 * external directory. OnImagePickedByBitmap creates its photo folder under it.
	 */
	protected static String msPackageDataDir;

	/**
	 * Holds the most recently constructed instance. The static entry points dereference it, so
	 * they throw NullPointerException if no instance has been created yet.
	 */
	public static GameBaseActivity sBaseActivity;
	public static View mbrowserview = null;
	public static WebView mbrowser = null;
	public FrameLayout mFramelayout = null;
	/**
	 * The destination path passed to ShowImagePicker; the picked image is written here as a PNG
	 * when the result arrives.
	 */
	static String s_imagePickerImagePath = null;
	/**
	 * Holds the deduplicated result of the last QueryContactPersons. It is null until a query
	 * reaches the deduplication step.
	 */
	static ArrayList <ContactPerson> contactPersons = null;
	OnlineShare onlineShare;
	
	public GameBaseActivity() {
			sBaseActivity = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The share helper is created and initialised here, so _StartOnlineShare depends on
		// onCreate having already run.
		onlineShare = new OnlineShare(this);
		onlineShare.ShareInit();

		initX5();
	}

   public void initX5()
   {    
	   /**x5內核初始化接口**/
       QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
          
           @Override
           public void onViewInitFinished(boolean isX5Core) 
           {
               //x5内核初始化完成的回调，为true表示x5内核加载成功
               Log.d("appplay.lib","x5webview onViewInitFinished is "+isX5Core);
           }
           
           @Override
           public void onCoreInitFinished() {
           }
       };
        //x5内核初始化接口
       QbSdk.initX5Environment(getApplicationContext(), cb);
   }

	/**
	 * Reads the "apiid" metadata value and defaults to 1 when it is absent; a non-integer value
	 * throws NumberFormatException. Several features return early when the id is 300 or more.
	 */
	public static int _GetGameApiId() {
		int apiId = 1;// 默认1
		String msg = AppPlayMetaData.GetMetaData(sBaseActivity, "apiid");
		if (msg != null) {
			apiId = Integer.parseInt(msg);
		}
		Log.d("appplay.lib", "apiId " + apiId);
		return apiId;
	}

	public static void StartOnlineShare(String imgpath, String url) {
        sBaseActivity._StartOnlineShare(imgpath, url);
    }
	
	void _StartOnlineShare(String imgpath, String url) {
		Log.i("appplay.dbg", "StartOnlineShare: '" + imgpath + "', '" + url + "'");

		// Sharing is off for api ids of 300 or more. An image path takes priority over a URL, and
		// when both are null or empty nothing is shared.
		if (_GetGameApiId() >= 300) {
			return;
		}

		if (imgpath != null && imgpath.length() != 0) {
			onlineShare.ShareImage(imgpath);
		} else if (url != null && url.length() != 0) {
			onlineShare.ShareUrl(url);
		}
	}

	public static boolean IsAppExist(String pkgname) {
		return sBaseActivity._IsAppExist(pkgname);
	}

	/**
	 * Decides whether a package is installed by whether the package manager returns info for the
	 * name; the NameNotFoundException for a missing package becomes false.
	 */
	public boolean _IsAppExist(String pkgname) {
		PackageInfo packageInfo = null;
		try {
			PackageManager pm = this.getPackageManager();
			packageInfo = pm.getPackageInfo(pkgname, 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}

	public static float GetScreenDpi() {   
        return sBaseActivity._GetScreenDpi();   
    }   
	
	public static String GenerateUUID()
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * Averages the horizontal and vertical physical DPI, so xdpi 400 and ydpi 420 give 410; the
	 * densityDpi bucket is only logged.
	 */
	float _GetScreenDpi() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Log.d("appplay.dbg", "densityDpi = " + dm.densityDpi);
		Log.d("appplay.dbg", "xdpi = " + dm.xdpi);
		Log.d("appplay.dbg", "ydpi = " + dm.ydpi);
		Log.d("appplay.dbg", "avgdpi = " + ((dm.xdpi + dm.ydpi) * 0.5f));
		return (dm.xdpi + dm.ydpi) * 0.5f;
	}   

	/**
	 * Records the package name, the APK path and the data directory, then chooses where game data
	 * lives. If the internal "data" folder exists, an external copy carrying the
	 * unfinished-transfer mark is deleted first, and when there is room the transfer fields of
	 * UpdateManagerBase are set to request a copy; msPackageDataDir stays internal here. If the
	 * internal folder does not exist, the external directory is used when it already exists or can
	 * be created with enough room.
	 */
	protected void DoSetPackageName() {
		msPackageName = getApplication().getPackageName();

		PackageManager packageManager = getApplication().getPackageManager();
		ApplicationInfo appInfo = null;
		try {

			appInfo = packageManager.getApplicationInfo(msPackageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Without the application info there is no source path, so startup is aborted instead
			// of continuing with null paths.
			throw new RuntimeException(
					"Unable to locate assets, aborting...");
		}
		msPkgSourcePath = appInfo.sourceDir;
		msPackageDataDir = appInfo.dataDir;

		Log.i("appplay.dbg", "old dir = " + new File(appInfo.dataDir).getAbsolutePath());

		File olddatapath = new File(appInfo.dataDir + "/data");

		File extpath = Environment.getExternalStoragePublicDirectory("miniplay/" + msPackageName);

		if (olddatapath.exists()) {
			Log.d("appplay.lib", olddatapath.getAbsolutePath() + " exists");

			if (extpath.exists()) {
				File unsuccessfulMarkFile = new File(extpath.getAbsolutePath() + "/_transfer_unfinish.data");
				if (unsuccessfulMarkFile.exists()) {
					Log.i("appplay.dbg", "found dir " + extpath.getAbsolutePath() + " but has unsuccessful mark.");
					org.syvirex.lib.FileUtils.delete(extpath);
				}
			}

			if (!extpath.exists()) {
				File srcDir = new File(appInfo.dataDir);
				long srcDirSize = FileUtils.getSize(srcDir);
				long freeSpace = FileUtils.getExternalStorageFreeSpace();
				Log.i("appplay.dbg", "transfer check: free=" + freeSpace + ", required=" + srcDirSize + " + 5242880");
				// Needs the data directory's full size plus 5 MiB of headroom; copying 100 MiB
				// requires more than 105 MiB free.
				if (freeSpace > srcDirSize + 5 * 1024 * 1024) {
					Log.i("appplay.dbg", "can transfer");
					UpdateManagerBase.transferSrcDir = srcDir.getAbsolutePath();
					UpdateManagerBase.transferDstDir = extpath.getAbsolutePath();
					// Setting state 1 only records the request together with both paths; no files
					// are copied in this method.
					UpdateManagerBase.transferState = 1;
				} else {
					Log.i("appplay.dbg", "can not transfer: not enough space");
				}
			}

		} else {
			boolean direxist = extpath.exists();
			// the free space is only checked when the directory has just been created
			if (direxist == true || (!direxist && extpath.mkdirs() && extpath.getUsableSpace() > 5 * 1024 * 1024)) {
				msPackageDataDir = extpath.getAbsolutePath();
			}
		}

		Log.i("appplay.dbg", "new dir = " + Environment.getExternalStoragePublicDirectory("miniplay/" + msPackageName).getAbsolutePath());
		Log.i("appplay.dbg", "msPackageDataDir = " + msPackageDataDir);

	}

	/**
	 * Stores the request in static fields for onActivityResult and recreates an empty temp file on
	 * external storage for camera and crop output. Type 1 opens the gallery and type 2 opens the
	 * camera; any other type launches nothing but still returns true. If the temp file cannot be
	 * created, it reports -0xFA5 and returns false.
	 */
	public static boolean ShowImagePicker(String targetPath, int type, boolean crop, int x, int y) {
		Log.i("kekeke", "@ShowImagePicker: " + targetPath);
		
		s_imagePickerImagePath = targetPath;
		mCrop = crop;
		mCropX = x;
		mCropY = y;
		
		tempFile = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        try {
            if (tempFile.exists()) {
                tempFile.delete(); 
            }
            tempFile.createNewFile(); 
        } catch (IOException e) {
            e.printStackTrace();
            CommonNatives.OnImagePicked(-0xFA5); 
            return false;
        }
        
        mTempImageUri = Uri.fromFile(tempFile);
        
		if (type == 1) { //choose image from photo album
			Intent intent = new Intent();  
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("image/*");  
			sBaseActivity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);  
		} else if (type == 2) { //choose image using camera
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTempImageUri);  
			sBaseActivity.startActivityForResult(cameraIntent, SELECT_CAMERA);
		}
		return true;
	}
	
	static boolean CheckHasPermission(int perm) {
		return true;
	}
	
	/**
	 * Resolves a gallery URI to a file path through the media DATA column, decodes that file and
	 * writes it as a PNG to s_imagePickerImagePath. It reports 0 on success, -0xFA2 when decoding
	 * or writing throws, -0xFA3 when closing the stream fails, and -0xFA1 when the query or the
	 * path lookup fails.
	 */
	void OnImagePicked(Uri selectedImage) {
		Log.i("appplay.dbg", "@OnImagePicked: " + selectedImage.toString());
		
		Cursor cursor = null;
        try {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			cursor = this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);
			Log.i("appplay.dbg", "picturePath = '" + picturePath + "'");
			cursor.close();

			Bitmap bitmap = BitmapFactory.decodeFile(picturePath);


	        FileOutputStream out=null;
			try {
				out = new FileOutputStream(s_imagePickerImagePath);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				CommonNatives.OnImagePicked(0); 
			} catch (Exception e) {
				e.printStackTrace();
				CommonNatives.OnImagePicked(-0xFA2); 
			} finally {
				try {
					if(out!=null) { 
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					CommonNatives.OnImagePicked(-0xFA3); 
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonNatives.OnImagePicked(-0xFA1); 
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * First makes sure the data/http/photo folder exists under msPackageDataDir, then replaces any
	 * file at the target path with the bitmap as a PNG. It reports 0 when compress succeeds,
	 * -0xFA4 when compress returns false, -0xFA2 or -0xFA3 for write or close errors, and -0xFA1
	 * for any other failure.
	 */
	void OnImagePickedByBitmap(Bitmap bitmap) {
		Log.i("kekeke", "@OnImagePickedByBitmap:" + msPackageDataDir);
		try {
	        	File photoDir = new File(msPackageDataDir+"/data/http/photo");
	        	if(!photoDir.exists()){
	        		 photoDir.mkdirs();
	        	}
	        	File targetFile = new File(s_imagePickerImagePath);
	        	if(targetFile.exists()) {
	        		targetFile.delete();
	        	}
	        FileOutputStream out=null;
	        try {
				Log.i("kekeke", "@OnImagePickedByBitmap new FileOutputStream");
				out = new FileOutputStream(targetFile) ;
				Log.i("kekeke", "@OnImagePickedByBitmap new end");
				if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					out.flush();
				    out.close();
				    Log.i("kekeke", "@OnImagePickedByBitmap compress end");
				    CommonNatives.OnImagePicked(0); 
				} else {
					CommonNatives.OnImagePicked(-0xFA4);
				}
				 
			} catch (Exception e) {
				e.printStackTrace();
				CommonNatives.OnImagePicked(-0xFA2); 
			} finally {
				try {
					if(out!=null) { 
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					CommonNatives.OnImagePicked(-0xFA3); 
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonNatives.OnImagePicked(-0xFA1);
		}
	}
	
	/**
	 * Request codes that onActivityResult uses to tell apart the gallery, camera and crop
	 * activities.
	 */
	private static final int PHOTO_REQUEST_GALLERY = 123; 
	private static final int SELECT_CAMERA = 124; 
	private static final int CROP_PHOTO = 125; 
	
	/**
	 * These are shared between ShowImagePicker and onActivityResult and hold only the latest
	 * request, so a second request made before the first returns overwrites them.
	 */
	private static Uri mTempImageUri;
	private static File tempFile;
	private static boolean mCrop;
	private static int mCropX;
	private static int mCropY;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("kekeke", "onActivityResult resultCode:"+resultCode+" requestCode:"+requestCode);
		// Nothing is reported to CommonNatives for a cancelled pick, so the caller gets no status
		// in that case.
		if (resultCode != RESULT_CANCELED)
		{
			if (requestCode == PHOTO_REQUEST_GALLERY) 
			{
				if (data != null) {
					Uri selectedImage = data.getData();
					Log.i("appplay.dbg", "selectedImage = " + selectedImage);
					// When cropping is on, the selection first goes through a crop step, and its
					// output arrives later under CROP_PHOTO.
					if (mCrop) {
						cropImage(selectedImage);
					} else {
						OnImagePicked(selectedImage);
					}
				}
			} 
			else if (requestCode == SELECT_CAMERA) 
			{
				if (mCrop) {
					cropImage(mTempImageUri);
				} else {
					// The camera may return a small bitmap in the "data" extra; it is used when
					// present, otherwise the temp file is decoded.
					Bundle extras = data != null ? data.getExtras() : null;
					if (null != extras) {
						Bitmap bitmap = (Bitmap) extras.get("data");
						OnImagePickedByBitmap(bitmap);
					} else {
						// the camera wrote the photo to the output file it was given
						Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
						if (null != bm) {
							OnImagePickedByBitmap(bm);
						} else {
							Log.i("kekeke", "SELECT_CAMERA bitmap is null");
						}
					}
				}
			} else if(requestCode == CROP_PHOTO) {
               // The crop activity was told to write into the temp file, so its output is read
               // back from there.
               Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
               if (null != bm) {
                      OnImagePickedByBitmap(bm);
               } else {
                      Log.i("kekeke", "CROP_PHOTO bitmap is null");
               }
			}
		}
	}
	
	/**
	 * Requests a crop of mCropX by mCropY pixels with the same aspect ratio, so 200 and 200 give a
	 * square 200x200 image. The result is written to the temp URI instead of being returned in the
	 * intent. If the activity cannot be started, -0xFA1 is reported.
	 */
	private void cropImage(Uri uri) {
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			// 设置宽高比例
			intent.putExtra("aspectX", mCropX);
			intent.putExtra("aspectY", mCropY);
			// 设置裁剪图片宽高
			intent.putExtra("outputX", mCropX);
			intent.putExtra("outputY", mCropY);

			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempImageUri);
			this.startActivityForResult(intent, CROP_PHOTO);

		} catch (Exception e) {
			Log.i("kekeke", "cropImage fail");
			CommonNatives.OnImagePicked(-0xFA1);
		}
	}
	
	/**
	 * Returns false without opening the scanner when the api id is 300 or more; otherwise it opens
	 * the capture activity and returns true.
	 */
	public static boolean ShowCameraQRScanner() {
		
		if (_GetGameApiId() >= 300) {
			return false;
		}
		
		Intent myIntent=new Intent(sBaseActivity,CaptureActivity.class);

        sBaseActivity.startActivity(myIntent);

        return true;
	}
	
	/**
	 * Opens an SMS composer prefilled with the number and the text, and the user still sends the
	 * message. Returns false only when starting the activity throws.
	 */
	public static boolean SendTextMessage(String phoneNumber, String message) {
		try {
			Log.i("appplay.dbg", "SendTextMessage: '" + phoneNumber + "', '" + message + "'");

			Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
			sendIntent.putExtra("sms_body", message);
			sBaseActivity.startActivity(sendIntent);
			return true;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Gathers contacts from the phone's contacts provider and then from the SIM, drops entries
	 * with no number, and stores the deduplicated list for the getters. Returns the count, or 0
	 * when the api id is 300 or more or any step throws.
	 */
	public static int QueryContactPersons() {
		
		if (_GetGameApiId() >= 300) {
			return 0;
		}
		
		Cursor phoneCursor = null;
		try {
			Log.i("appplay.dbg", "QueryContactPersons");

			ContentResolver resolver = sBaseActivity.getContentResolver();
			
			ArrayList <ContactPerson> cps = new ArrayList <ContactPerson>();

			// query mobile contact persons
            phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    null, null, null);
            
            if (phoneCursor != null) 
            {
                while (phoneCursor.moveToNext()) 
                {
                    int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    
                    String name = phoneCursor.getString(nameFieldColumnIndex);
                    
                    int phoneNumberColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    
                    String phoneNumber = phoneCursor.getString(phoneNumberColumnIndex );
                    
                    
                    if (!TextUtils.isEmpty(phoneNumber))
                    {
                    	ContactPerson cp = new ContactPerson();
                		cp.name = name;
                		
                		cp.phone = phoneNumber;
                		cps.add(cp);
                    }
                    
                }

                phoneCursor.close(); 
            }
            
            // query sim card contact persons
			Uri adr = Uri.parse("content://icc/adn");
			// SIM entries are read through the icc/adn provider using the "name" and "number"
			// columns. A null cursor means there is no SIM data, and that source is skipped.
			phoneCursor = resolver.query(adr, null, null, null, null);

			if (phoneCursor != null) 
            {
                while (phoneCursor.moveToNext()) 
                {
                    String name = phoneCursor.getString(phoneCursor.getColumnIndex("name"));
                    
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("number"));
                    
                    if (!TextUtils.isEmpty(phoneNumber))
                    {
                    	ContactPerson cp = new ContactPerson();
                		cp.name = name;
                		
                		cp.phone = phoneNumber;
                		cps.add(cp);
                    }
                    
                }

                phoneCursor.close();
            }

			// A new list replaces the previous result, so indices from an earlier query no longer
			// apply.
			contactPersons = new ArrayList <ContactPerson>();
			
			for(int idx=0;idx<cps.size();idx++)
			{
				ContactPerson cp = cps.get(idx);
				
			    // skip entries whose name and phone are already in the list
			    boolean canAdd = true;
			    for(int j=0;j<contactPersons.size();j++)
				{
			    	ContactPerson con = contactPersons.get(j);
			    	// TextUtils.equals tolerates null names, and phone cannot be null because
			    	// empty numbers were skipped. A person found both in the contacts and on the
			    	// SIM is kept only once.
			    	if( TextUtils.equals(cp.name, con.name) && cp.phone.equals(con.phone))
	                {
			    		canAdd = false;
	                }
				}
				
				if(canAdd == true)
				{
					Log.i("appplay.dbg", "cp: " + cp.name + " = " + cp.phone);
					contactPersons.add(cp);
				}
			}
			
			return contactPersons.size();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		} finally {
			if (phoneCursor != null) {
				phoneCursor.close();
			}
		}
	}
	
	/**
	 * The index must be below the count returned by the last QueryContactPersons; before any query
	 * the list is null.
	 */
	public static String GetContactPersonName(int idx) {
		return contactPersons.get(idx).name;
	}	
	
	public static String GetContactPersonPhone(int idx) {
		return contactPersons.get(idx).phone;
	}	
	
}
