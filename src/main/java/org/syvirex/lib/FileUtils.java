/*
 * Recursive helpers for whole folder trees: delete, measure and copy them, plus the free space on
 * external storage; copyDir hands each plain file to copyFile.
 */
package org.syvirex.lib;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	// deletes a file, or a folder with all it holds
	public static void delete(File file) {
		// listFiles gives null for a plain file or a folder that cannot be listed, which ends the
		// recursion; children go first because File.delete fails on a folder that is not empty.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	// bytes of a file, or of all a folder holds
	public static long getSize(File file) {
		File[] children = file.listFiles();
		// A plain file counts as its length; for example a folder with files of 3 and 5 bytes and
		// a subfolder holding 2 bytes gives 10.
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getSize(child);
		}
		return size;
	}

	public static long getExternalStorageFreeSpace() {
		return Environment.getExternalStorageDirectory().getUsableSpace();
	}

	// copies all that the folder src holds into the folder dst
	public static void copyDir(File src, File dst) throws IOException {
		// Creates dst and any missing parents; files already in dst with the same names are
		// overwritten, and others stay.
		if (!dst.isDirectory() && !dst.mkdirs()) {
			throw new IOException("can not create " + dst);
		}
		File[] children = src.listFiles();
		if (children == null) {
			throw new IOException("can not list " + src);
		}
		for (File child : children) {
			File target = new File(dst, child.getName());
			if (child.isDirectory()) {
				copyDir(child, target);
			} else {
				copyFile(child, target);
			}
		}
	}

	static void copyFile(File src, File dst) throws IOException {
		byte[] buffer = new byte[8192];
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
			int n;
			// Copies in 8 KB chunks until read returns -1 at the end; dst is truncated first, and
			// both streams close even if a read or write throws.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		}
	}
}
