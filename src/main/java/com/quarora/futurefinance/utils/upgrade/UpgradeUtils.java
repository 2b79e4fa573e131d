/*
 * Static helpers for the upgrade flow that locate and size storage, read the installed version and
 * launch the package installer. Update files are named <package>_<version>.apk and live in an
 * "RYT" directory, either under external storage or among the app's private dirs. clearOldData,
 * downAndInstallApk and isDownFileExists all build or match that name. downAndInstallApk records
 * the chosen path and storage choice in the shared static fields.
 */
package com.quarora.futurefinance.utils.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quarora.futurefinance.utils.common.Logger;

import java.io.File;

public class UpgradeUtils {
	
	private static final String TAG = "UpgradeUtils";
	public static String upgradeFileSavePath;
	public static long fileSize;
	public static int newVersionCode;
	public static boolean isManual=false;
	public static final String downloadFilePath = "RYT";
	public static boolean isSdCardEnough = false;
	private static final String DEFAULT_SYSTEM_DATA_DIR = "/data";

	/**
	 * 清除旧数据
	 */
	public static void clearOldData(Context mContext) {
		try {
			File[] upgradeFiles = getInnerDir(mContext).listFiles();
			// A file matches when the text before its first underscore equals the package name,
			// e.g. com.quarora.futurefinance_12.apk. If listFiles returns null, this loop throws,
			// the catch logs it, and the external directory is not cleaned.
			for (File f : upgradeFiles) {
				String[] names = f.getName().split("_");
				if (names[0].equals(mContext.getPackageName()))
					f.delete();
			}
			File dir = getExternalDir();
			if (dir == null)
				return;
			upgradeFiles = dir.listFiles();
			for (File f : upgradeFiles) {
				String[] names = f.getName().split("_");
				if (names[0].equals(mContext.getPackageName()))
					f.delete();
			}
		} catch (Exception e) {
			Log.e(TAG, "clear data error");
		}
	}

	/**
	 * 开始下载apk
	 */
	public static void downAndInstallApk(Context context,String apkurl,long filesize,int verCode,boolean isSave) {

		String apkName = context.getPackageName() + "_" + verCode + ".apk";
		// Surplus is free space minus the download size. For example, 50 MB free on the card and a
		// 20 MB file leave 30 MB, so the card is chosen.
		long sdcard_surplus = getSdcardPartitionSurplusSpace() - filesize;
		long system_surplus = getSystemAvaliabelSpace() - filesize;
		
		// Without isSave no space check applies: the URL is opened with ACTION_VIEW, and an empty
		// URL does nothing.
		if(!isSave){
			Intent browserIntent = new Intent();
			browserIntent.setAction("android.intent.action.VIEW");
			if (!TextUtils.isEmpty(apkurl)) {
				browserIntent.setData(Uri.parse(apkurl));
				context.startActivity(browserIntent);
			}
			
		}else{
			if (sdcard_surplus <= 0 && system_surplus <= 0) {
				Toast.makeText(context, "存储空间不足", Toast.LENGTH_LONG).show();
			} else {
				File dir = null;
				if (sdcard_surplus > 0) {
					dir = getExternalDir();
					// The following if/else is the whole body of this null check. A missing
					// external directory falls back to internal storage when that has room;
					// otherwise the method stops.
					if (dir == null)
						if (system_surplus > 0) {
							dir = getInnerDir(context);
						} else {
							Toast.makeText(context, "存储空间不足",Toast.LENGTH_SHORT).show();
							return;
						}
					// Set whenever card space sufficed, even when the internal fallback was taken.
					UpgradeUtils.isSdCardEnough = true;
				} else {
					Toast.makeText(context, "没有内存卡", Toast.LENGTH_LONG)
							.show();
					dir = getInnerDir(context);
				}
				try {
					// Only the target path is recorded; no transfer starts here.
					UpgradeUtils.upgradeFileSavePath = new File(dir, apkName)
							.getAbsolutePath();
				} catch (Exception e) {
					e.printStackTrace();
					Logger.error(TAG,"upgradeFileSavePath is null");
					Toast.makeText(context, "存储空间不足", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 获取App名
	 */
	public static String getAppName(Context context) {
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).applicationInfo.loadLabel(
					context.getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}

	/**
	 * 获取外部空间
	 */
	private static File getExternalDir() {
		File externalDir = null;
		try {
			// Creates the directory on demand. A failed mkdirs yields null, which callers treat as
			// no external storage.
			externalDir = new File(Environment.getExternalStorageDirectory()
					+ "/" + downloadFilePath);
			if (!externalDir.exists()) {
				if (!externalDir.mkdirs())
					externalDir = null;
			}
		} catch (Exception e) {
			Log.e(TAG, "create externalDir error");
		}
		return externalDir;
	}

	/**
	 * 获取内部空间
	 */
	private static File getInnerDir(Context context) {
		return context.getDir(downloadFilePath, Context.MODE_WORLD_READABLE);
	}

	/**
	 * 系统剩余空间
	 */
	public static long getSystemAvaliabelSpace() {
		StatFs stat = new StatFs(DEFAULT_SYSTEM_DATA_DIR);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// blockSize is a long, so the block products use long arithmetic.
		long totalSize = totalBlocks * blockSize;
		long availableBlocks = stat.getAvailableBlocks();
		long availableSize = availableBlocks * blockSize;
		// 预留总空间的15%
		availableSize -= Math.round(totalSize * 0.15);
		return availableSize;
	}

	/**
	 * SD卡的剩余空间
	 */
	public static long getSdcardPartitionSurplusSpace() {
		// Stays 0 when no card is mounted, and no reserve is subtracted here.
		long sdcardPartitionSurplusSpace = 0;
		boolean isSdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (isSdCardExist) {
			File sdcardDir = Environment.getExternalStorageDirectory();// 获取跟目录
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long availableCount = sf.getAvailableBlocks();
			long availableSize = availableCount * blockSize;
			sdcardPartitionSurplusSpace = availableSize;
		}
		Log.d(TAG, "The surplus space in SD card is "+ String.valueOf(sdcardPartitionSurplusSpace));
		return sdcardPartitionSurplusSpace;
	}

	/**
	 * 获取本地版本号
	 */
	public static int getVerCode(Context ctx) {
		// Returns -1 when the lookup fails, so UpgradeManager treats any server version of 0 or
		// more as newer.
		int versionCode = -1;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		return versionCode;
	}

	/**
	 * 获取本地版本名称
	 */
	public static String getVerName(Context ctx) {
		String verName = "";
		try {
			verName = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}
		Log.e(TAG, "local version:" + verName);
		return verName;
	}

	/**
	 * 安装apk文件
	 */
	public static void installApkFile(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * 判断下载文件是否已经完全下载
	 */
	public static File isDownFileExists(Context context, String filename,
			int filesize) {
		// filename carries the version part, and the internal directory is checked before the
		// external one.
		filename = context.getPackageName() + "_" + filename + ".apk";
		File file = new File(getInnerDir(context), filename);
		if (file.exists()) {
			// Only an exact, positive size counts as complete, and a partial internal file falls
			// through to the external check.
			if(filesize > 0 && file.length() == filesize){
				return file;
			}
		}
		file = new File(getExternalDir(), filename);
		if (file.exists()) {
			if(filesize > 0 && file.length() == filesize){
				return file;
			}else {
				return null;
			}
		}
		return null;
	}
	
	public static boolean isDownLoading() {
		return false;
	}

}
