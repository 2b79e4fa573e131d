/*
 * Builds a plain-text crash report and saves it as a .txt file, running on the thread that
 * Marker.uncaughtException starts. It first checks free space: more than 10240 free bytes on
 * mounted external storage selects <external root>/RYT/log, otherwise more than 3% free on /data
 * plus a non-null context selects <files dir>/log, and otherwise nothing is written. The report is
 * appended to the Marker's shared crashLog buffer: timestamp, device lines, app version lines,
 * then the stack trace. Old .txt files are then pruned, the buffer is written through
 * Marker.writeLogFile, and the shared context and crashLog fields are set to null.
 */
package com.quarora.futurefinance;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.quarora.futurefinance.utils.common.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 获取手机基本信息并将信息写入日志文件
 */
final class CrashLogWriter implements Runnable {

    /** 异常处理器 */
    final Marker crashHandler;

    /** 异常 */
    private final Throwable throwable;

    /**
     * 构造方法
     * 
     * @param crashHandler
     *            异常处理器
     * @param ex
     *            异常
     */
    CrashLogWriter(Marker crashHandler, Throwable ex) {
        // run writes this handler's logDir and crashLog fields and reads its context and
        // maxLogFiles, so these fields are state shared with Marker.
        this.crashHandler = crashHandler;
        this.throwable = ex;
    }

    @SuppressWarnings({ "deprecation", "UnusedAssignment" })
    @Override
	public final void run() {
        // Stays 0 when external storage is not mounted, which sends control to the /data branch
        // below.
        long availableSize = 0;// 剩余存储空间的字节量

        /* 首先判断是否SD卡可用 */
        // 如果语句没有执行到最后，则表示剩余空间为 0
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // file path of sd
            File pathFile = Environment.getExternalStorageDirectory();

            android.os.StatFs sf = new android.os.StatFs(pathFile.getPath());

            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();

            // Free bytes are available blocks times block size. For example, 3 free blocks of 4096
            // bytes give 12288 bytes, which is above 10240, so the external branch runs. Both
            // factors are long, so the product is computed in long.
            availableSize = availCount * blockSize;
        }
        // 判断 sd 卡可用空间是否大于 10K
        if (availableSize - 10 * 1024 > 0) {

            // Used only for the elapsed-time log line at the end of this branch.
            long realStartTime = System.currentTimeMillis();
            // 获取文件路径: 文件夹(路径 + "/RYT/log")
            crashHandler.logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "RYT" + File.separatorChar + "log";

            String device = android.os.Build.DEVICE;
            String model = android.os.Build.MODEL;
            String release = android.os.Build.VERSION.RELEASE;
            // The report's manufacturer line is always empty and its sdk line always reads 1,
            // because these locals are constants rather than device values.
            String manufacturer = "";
            final int faultIdentity = 1;

            // 设备硬件基本信息
            if (crashHandler.crashLog == null) {
                // Text already in the shared buffer is kept and appended to. The buffer is only
                // set to null after the write below.
                crashHandler.crashLog = new StringBuffer();
            }
            // The timestamp line uses the default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String str = simpleDateFormat.format(date);
            
            crashHandler.crashLog.append(str);// 时间
            crashHandler.crashLog.append("\n");
            crashHandler.crashLog.append("device = " + device);// 手机硬件基本信息
            crashHandler.crashLog.append("\n");
            crashHandler.crashLog.append("model = " + model);
            crashHandler.crashLog.append("\n");
            crashHandler.crashLog.append("release = " + release);
            crashHandler.crashLog.append("\n");
            crashHandler.crashLog.append("sdk = " + faultIdentity);
            crashHandler.crashLog.append("\n");
            crashHandler.crashLog.append("manufacturer = " + manufacturer);
            crashHandler.crashLog.append("\n");

            // 程序基本信息；该类的 Context
            if (crashHandler.context != null) {
                // Version lines appear only while context is non-null. run sets context to null
                // after writing, so a later report through the same handler has no version lines.
                PackageManager packageManager = crashHandler.context.getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(crashHandler.context.getPackageName(), 0);
                    int versionCode = packageInfo.versionCode;// 版本号
                    String versionName = packageInfo.versionName;// softwareVersion

                    crashHandler.crashLog.append("versionCode = " + versionCode);
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("versionName = " + versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package lookup fails, this fixed text replaces the version lines and
                    // the lookup's trace goes to standard error.
                    crashHandler.crashLog.append("it is failed to get software infos ");
                    e.printStackTrace();
                }
            }
            // 最后一个空行
            crashHandler.crashLog.append("\n");
            
            /** 如果log还没构造则初始化 */
            if (crashHandler.crashLog == null) {
                crashHandler.crashLog = new StringBuffer();
            }
            
            // 详细罗列异常信息
            java.io.Writer writer = new java.io.StringWriter();
            // The PrintWriter captures the whole stack trace, including causes, as text placed
            // after the device and version block.
            java.io.PrintWriter printWriter = new java.io.PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            crashHandler.crashLog.append(writer.toString());
            
            /* 处理过去的日志 */
            removeOldLogFile(crashHandler.logDir, crashHandler.maxLogFiles);
            // Pruning runs before the new file is written. With maxLogFiles at 10, the folder can
            // hold 10 older .txt files plus this one, 11 in total.
            crashHandler.writeLogFile(crashHandler.logDir, crashHandler.crashLog);
            // Clearing both fields means the next report starts with a new buffer and without the
            // app context.
            crashHandler.context = null;
            crashHandler.crashLog = null;
            // Logs the milliseconds spent building and writing this report.
            Logger.info("GrobalExceptionHandler", "resume timing " + (System.currentTimeMillis() - realStartTime));
        } else {
            /* 检测内部存储 /data 的剩余空间是否大于总空间的 3% */
            StatFs rootDir = new StatFs("/data");
            long rootSize = rootDir.getBlockSize();
            // rootAvailableBlock holds the total block count, so rootTotalSize is the whole /data
            // size. For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, and 3% of
            // that rounds to 122,880,000 bytes.
            long rootAvailableBlock = rootDir.getBlockCount();
            long rootTotalSize = rootSize * rootAvailableBlock;
            long rootAssignSize = Math.round(rootTotalSize * 0.03);
            long currRootSize = rootDir.getAvailableBlocks() * rootSize;
            // The report is written only when free bytes on /data exceed that 3% share; if not,
            // run ends without writing anything.
            if ((currRootSize - rootAssignSize) > 0) {
                
                // getFilesDir needs the context. Once an earlier report has set context to null,
                // this branch writes nothing.
                if (crashHandler.context != null) {
                    crashHandler.logDir = crashHandler.context.getFilesDir().getAbsolutePath() + File.separatorChar + "log";

                    String device = android.os.Build.DEVICE;
                    String model = android.os.Build.MODEL;
                    String release = android.os.Build.VERSION.RELEASE;
                    String manufacturer = "";
                    final int faultIdentity = 1;

                    // 设备硬件基本信息
                    if (crashHandler.crashLog == null) {
                        crashHandler.crashLog = new StringBuffer();
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = new Date();
                    String str = simpleDateFormat.format(d);
                    
                    crashHandler.crashLog.append(str);
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("device = " + device);// 手机硬件基本信息
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("model = " + model);
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("release = " + release);
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("sdk = " + faultIdentity);
                    crashHandler.crashLog.append("\n");
                    crashHandler.crashLog.append("manufacturer = " + manufacturer);
                    crashHandler.crashLog.append("\n");

                    // 程序基本信息；该类的 Context
                    if (crashHandler.context != null) {
                        PackageManager packageManager = crashHandler.context.getPackageManager();
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(
                                    crashHandler.context.getPackageName(), 0);
                            int versionCode = packageInfo.versionCode;// 版本号
                            String versionName = packageInfo.versionName;// softwareVersion

                            crashHandler.crashLog.append("versionCode = " + versionCode);
                            crashHandler.crashLog.append("\n");
                            crashHandler.crashLog.append("versionName = " + versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            crashHandler.crashLog.append("it is failed to get software infos ");
                            e.printStackTrace();
                        }
                    }
                    // 最后一个空行
                    crashHandler.crashLog.append("\n");
                    
                    /** 如果log还没构造则初始化 */
                    if (crashHandler.crashLog == null) {
                        crashHandler.crashLog = new StringBuffer();
                    }
                    
                    // The steps from here on match the external branch: capture the trace, prune
                    // old files, write, then clear the shared fields.
                    java.io.Writer writer = new java.io.StringWriter();
                    java.io.PrintWriter printWriter = new java.io.PrintWriter(writer);
                    
                    throwable.printStackTrace(printWriter);
                    crashHandler.crashLog.append(writer.toString());
                    removeOldLogFile(crashHandler.logDir, crashHandler.maxLogFiles);
                    crashHandler.writeLogFile(crashHandler.logDir, crashHandler.crashLog);
                    crashHandler.context = null;
                    crashHandler.crashLog = null;
                }
            }
        }
    }

    /**
     * 删除文件夹中较旧的日志文件，使得文件夹中 .txt 文件总数小于等于指定的最大数目
     * 
     * @param logDir
     *            文件夹
     * @param maxLogCount
     *            最大的日志文件数目
     */
    private void removeOldLogFile(final String logDir, final int maxLogCount) {
        // 当文件路径为空时，停止处理
        if (logDir == null || "".equals(logDir)) {
            // With no folder path there is nothing to prune.
            return;
        }
        File directory = new File(logDir);
        if (!directory.exists()) {
            // A missing folder has no old files; writeLogFile creates the folder afterwards.
            return;
        }
        List<File> t = Marker.listFilesBySuffix(logDir, ".txt");
        if (t != null && t.size() > 0) {
            // Sorting newest-first puts the oldest files at the tail of the list.
            Collections.sort(t, new FileTimeComparator(crashHandler));
        }
        // listFilesBySuffix returns a list on every path, so size is read without a null check.
        int fileCount = t.size();
        if (fileCount <= maxLogCount) {
            return;
        }
        // Deletes from the tail down to index maxLogCount. For example, 12 files with a max of 10
        // deletes indices 11 and 10, the two oldest. Each delete's result is ignored.
        for (int i = fileCount - 1; i >= maxLogCount; i--) {
            t.get(i).delete();
        }
    }

}
