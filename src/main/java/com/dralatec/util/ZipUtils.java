/*
 * Packs files and directory trees into a zip archive, and gzip-compresses byte arrays or strings
 * in memory, with the string form returned as Base64 text. Both zipFiles overloads open one
 * ZipOutputStream with a 1 MiB buffer. Each top-level file goes to the recursive zipFile with an
 * empty root path, and the stream is closed in finally even when a file fails. The compress
 * methods are independent of the zip code.
 */
package com.dralatec.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte

    /**
     * Each top-level file or directory becomes an entry at the archive root, named after itself.
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
        } finally {
            zipout.close();
        }
    }

    /**
     * The comment is set before close because the zip central directory, which holds it, is
     * written when the stream closes; the same zipFile object is returned.
     */
    public static File zipFiles(Collection<File> resFileList, File zipFile, String comment) throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile), BUFF_SIZE));
        try {
            for (File resFile : resFileList) {
                zipFile(resFile, zipout, "");
            }
            zipout.setComment(comment);
        } finally {
            zipout.close();
        }
        return zipFile;
    }

    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath)
            throws FileNotFoundException, IOException {
        // The entry path joins the root path and the file name, and the separator is skipped while
        // the root is blank. For example, a directory "logs" holding "a.txt" gives "logs" at the
        // top, then "logs/a.txt" in the recursive call. Directories get no entry of their own, so
        // empty directories do not appear in the archive.
        String t =  rootpath+(rootpath.trim().length() == 0 ? "" : File.separator)+resFile.getName();
        String entryPath = t;
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                zipFile(file, zipout, entryPath);
            }
        } else {
            // A fresh 1 MiB buffer is allocated for every file.
            byte buffer[] = new byte[BUFF_SIZE];
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(
                    resFile), BUFF_SIZE);
            try {
                // The entry is opened inside try, so the input file is closed even if putNextEntry
                // throws.
                zipout.putNextEntry(new ZipEntry(entryPath));
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
            } finally {
                in.close();
            }
            zipout.flush();
            // closeEntry finishes this entry's data before the next putNextEntry.
            zipout.closeEntry();
        }

    }

    /**
     * finish writes the gzip trailer before toByteArray reads the buffer; without it the bytes
     * would be incomplete. The result stays null if an IOException is caught.
     */
    public static byte[] compress(byte[] data) {
        byte[] newData = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(data);
            gzip.finish();
            gzip.flush();
            newData = baos.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                gzip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return newData;
    }




    //下面是压缩成bytes，再转换成Base64 string. 会便于传递
    public static String compress(String data, String charsetName) {
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        String newData = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            byte[] tmpData;
            // The named charset is used when one is given, otherwise the platform default; an
            // unknown charset name throws UnsupportedEncodingException, which is an IOException
            // and is caught below.
            if (!StringUtil.isEmpty(charsetName)) {
                tmpData = data.getBytes(charsetName);
            } else {
                tmpData = data.getBytes();
            }
            gzip.write(tmpData);
            gzip.finish();
            gzip.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                gzip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Read after both streams are closed; closing a ByteArrayOutputStream leaves its contents
        // readable.
        newData = Base64.encode(baos.toByteArray());
        return newData;
    }
}
