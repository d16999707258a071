/*
 * Deletes files and directory trees by path, and maps the last segment of a path onto the public
 * Downloads directory. delete chooses single-file or recursive removal by what the path points to.
 * deleteDirectory recurses depth-first and reports failure as false instead of throwing.
 */
package com.lantenix.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileUtils {

    public static File getPathFile(String mFilePath) {
        int index = mFilePath.lastIndexOf("/");
        // The substring keeps the last slash, so a/b/c.apk gives /c.apk, which File then joins
        // under Downloads. A path with no slash makes lastIndexOf return -1, and substring then
        // throws.
        String mFileName = mFilePath.substring(index);

        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
        return target;
    }

    public static void rmoveFile(String mFilePath) {
        File file = getPathFile(mFilePath);
        file.delete();
    }


    /**
     * 删除文件，可以是文件或文件夹
     *
     * @param fileName 要删除的文件名
     * @return 删除成功返回true，否则返回false
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        // A missing path returns false without touching anything.
        if (!file.exists()) {
            Log.d("测试监听删除文件", "delete: 不存在文件夹");
            return false;
        } else {
            if (file.isFile())
                return deleteSingleFile(fileName);
            else
                return deleteDirectory(fileName);
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteSingleFile(String filePath$Name) {
        File file = new File(filePath$Name);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * 删除目录及目录下的文件
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // listFiles returns null when the directory cannot be listed, and that is treated as
        // failure.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            // 删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                // The first failure stops the loop, leaving the remaining entries and this
                // directory in place.
                if (!flag)
                    break;
            }
            // 删除子目录
            else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
}
