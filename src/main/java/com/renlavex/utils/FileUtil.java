/*
 * Writes and reads whole text files as UTF-8; readText drains a stream into memory through copy
 * and then closes it.
 */
package com.renlavex.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Creates or truncates the file; an IOException is printed and swallowed, so callers get no
     * sign that the write did not happen.
     */
    public static void writeFile(File file, String text) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 读出全部文本（UTF-8）并关闭流 */
    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        in.close();
        return out.toString("UTF-8");
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read reports end of stream with -1; the output stream
        // is left open.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
