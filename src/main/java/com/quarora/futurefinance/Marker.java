/*
 * Handles uncaught exceptions by writing a crash log and then passing the crash on or ending the
 * process. The constructor records whatever default handler exists at that moment.
 * uncaughtException starts a CrashLogWriter thread, which fills the package-private logDir and
 * crashLog fields, reads context and maxLogFiles, and calls back into listFilesBySuffix and
 * writeLogFile. The handler then either waits up to one second and delegates to the recorded
 * handler, or sleeps one second and kills the process.
 */
package com.quarora.futurefinance;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 全局未捕获异常处理器;
 * 方法: 将在发生未捕获异常的时候，由 Java 虚拟机回调该类的 uncaughtException 方法。
 */
public final class Marker implements UncaughtExceptionHandler {

    /* 最大的日志文件数量 */
    int maxLogFiles = 10;

    /* 上下文 */
    Context context;

    /* 日志文件路径 */
    String logDir;

    /* 日志内容 */
    StringBuffer crashLog;

    /* JavaVM默认的未捕获异常处理器 */
    private UncaughtExceptionHandler defaultHandler = null;

    /* 文件名称;以时间戳生成的 */
    private String fileTimestamp;// yyyy-MM-dd_HH_mm_ss

    public Marker(Context context) {
        // context is cleared by CrashLogWriter after each report it writes.
        this.context = context;

        // 保存原有的默认未捕获异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    
    /**
     * 返回指定目录下的所有指定后缀的文件
     * 
     * @param filePath
     *            目录
     * @param suffix
     *            文件后缀
     * @return 文件列表
     */
    static List<File> listFilesBySuffix(final String filePath, final String suffix) {
        // Every path returns a list, never null. A path that is not a directory, or one that
        // cannot be listed, gives an empty list.
        List<File> files = new ArrayList<File>();
        File directory = new File(filePath);
        if (directory.isDirectory()) {
            File[] tmpFiles = directory.listFiles();
            if (tmpFiles == null) {
                return files;
            }
            for (File file : tmpFiles) {
                // Only direct children are checked, and the suffix match is case-sensitive.
                if (!file.isDirectory() && file.getName().endsWith(suffix)) {// 文件
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * 在filePath下生成以fileTimestamp命名的文件，并将content写入文件中
     * 
     * @param filePath
     *            文件路径
     * @param content
     *            文件内容
     */
    public final void writeLogFile(String filePath, StringBuffer content) {
        FileOutputStream fos = null;
        // A null or empty path writes nothing.
        if (filePath == null || "".equals(filePath)) {
            return;
        }
        try {
            File directory = new File(filePath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The file name has one-second resolution. Two reports in the same second share a
            // name, and the second overwrites the first because append is false.
            fileTimestamp = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss").format(new Date());
            File file = new File(directory, fileTimestamp + ".txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file, false);
            // The content is written as UTF-8.
            byte[] contentData = content.toString().getBytes("utf-8");
            fos.write(contentData);
        } catch (Exception e) {
            // Failures are printed and not thrown, so a crash report that cannot be written does
            // not add a second exception.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 当UncaughtException发生时会转入该函数来处理 */
    @Override
	public final void uncaughtException(Thread thread, Throwable e) {
        // The log is written on a separate thread; the default-handler branch below waits up to one
        // second for it.
        Thread writer = new Thread(new CrashLogWriter(this, e));
        // The writer runs on its own thread while this thread decides how the process ends.
        writer.start();
        // 如果存在原有的默认处理器，则交给它处理，否则直接结束进程
        if (defaultHandler != null) {
            try {
                // Waits at most 1000 ms. If the log is not finished by then, delegation goes ahead
                // anyway.
                writer.join(1000);
            } catch (InterruptedException ie) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            defaultHandler.uncaughtException(thread, e);
            // A second uncaught exception through this handler therefore takes the kill path.
            defaultHandler = null;// 断开引用
        } else {
            // A fixed one-second wait with no join gives the writer thread time before the process
            // is killed.
            SystemClock.sleep(1000);
            android.os.Process.killProcess(android.os.Process.myPid());// 结束进程
            // Exit status 10 is used if the process is still alive after killProcess.
            System.exit(10);
        }
    }

}
