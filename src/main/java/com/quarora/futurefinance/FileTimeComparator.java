/*
 * Orders File objects by last-modified time, newest first; removeOldLogFile relies on this order
 * to find the oldest log files.
 */
package com.quarora.futurefinance;

import java.io.File;
import java.util.Comparator;

/**
 * 比较两个文件的最后修改时间, 较新的文件排在前面
 */
final class FileTimeComparator implements Comparator {

    /** 异常处理器 */
    final Marker crashHandler;

    FileTimeComparator(Marker crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The raw Comparator casts each argument, so any element that is not a File throws
        // ClassCastException.
        File file1 = (File) o1;
        File file2 = (File) o2;
        // The older file sorts after the newer one, and files with equal times compare as 0.
        if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else if (file1.lastModified() == file2.lastModified()) {
            return 0;
        } else {
            return -1;
        }
    }
}
