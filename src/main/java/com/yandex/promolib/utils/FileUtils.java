/*
 * Saves byte data to a private file named from a campaign ID's hash and returns a
 * "package:fileName" reference. imageFromReadableFile later splits that reference on the same ":"
 * separator, opens the file through the package's context and decodes it as a bitmap.
 */
package com.yandex.promolib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Files utils for bitmaps etc.
 *
 */
public final class FileUtils {
	
	private static final String TAG = FileUtils.class.getSimpleName();
	
	private static final String YPL_NOTICE_FILENAME_PREFIX = "ypl_notice_";
	public static final String YPL_PKG_FILENAME_SEPARATOR = ":";
	
	private FileUtils() {
	}

	/**
	 * Decodes a bitmap from a file given as "package:fileName", reading it from
	 * the files directory of that package.
	 */
	public static final Bitmap imageFromReadableFile(String fileNamePkg, Context cntx) {
		
		// Stays null when the input is empty, the context is null, or any step throws.
		Bitmap result = null;
		if (!StringUtils.isNullOrEmpty(fileNamePkg) 
		    && (null != cntx)){
			
			// For example, "pkg:ypl_notice_42" gives the package "pkg" and the file name
			// "ypl_notice_42".
			String[] pair = fileNamePkg.split(FileUtils.YPL_PKG_FILENAME_SEPARATOR);
			FileInputStream is = null;
			try {				
				Context pkgCnx = cntx.createPackageContext(pair[0], Context.CONTEXT_IGNORE_SECURITY);		
				is = pkgCnx.openFileInput(pair[1]);			
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Asks the decoder for 32 bits per pixel, with alpha.
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;				
				result = BitmapFactory.decodeStream(is, null, options);
			} catch (Exception e) {
			} finally {
				if (null != is) {
					try {
						is.close();
					} catch (Exception e1) {
						;
					}
				}
			}			
		}
		
		return result;
	}
	
	/**
	 * Writes the data to a private file and returns its name as
	 * "package:fileName".
	 */
	public static final String toReadableFile(Context cntx, byte[] buff, String campaignID) {
		
		// Equal campaign IDs map to the same file, so a later write replaces it; a negative hash
		// gives names like "ypl_notice_-5".
		String fileName = YPL_NOTICE_FILENAME_PREFIX
				+ campaignID.hashCode();
		
		try {
			FileOutputStream fos = cntx.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(buff);
			if (null != fos) {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Prefixing the package lets the reader open the file through that package's context.
		String packageName = cntx.getPackageName();
		fileName = packageName + YPL_PKG_FILENAME_SEPARATOR + fileName;
		
		return fileName;
	}
}
