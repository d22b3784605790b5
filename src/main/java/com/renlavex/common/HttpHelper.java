/*
 * Sends blocking POST requests over HttpURLConnection and returns the response body as text read
 * through FileUtil.readText. post sends URL-encoded form fields, and multipartPost sends fields
 * and files as multipart/form-data. Both open their connections through open(), which applies the
 * optional server override and enables output.
 */
package com.renlavex.common;

import com.renlavex.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 同步 POST（表单或 multipart），值为 null 的参数不发送。
 * 系统属性 b2c.server（如 http://127.0.0.1:8080）设置时替换请求地址中的服务器部分。
 */
public class HttpHelper {

    public static String post(String url, HashMap<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    // The '&' goes before every pair except the first. For example, {a=1, b=x y}
                    // becomes a=1&b=x+y, with pairs in HashMap order.
                    body.append(body.length() > 0 ? "&" : "")
                            .append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            }
        }
        HttpURLConnection conn = open(url);
        try {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body stream is written and closed before getInputStream() reads the reply.
            OutputStream out = conn.getOutputStream();
            try {
                out.write(body.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // For HTTP error statuses getInputStream() throws IOException, which reaches the
            // caller. disconnect still runs in that case.
            return FileUtil.readText(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * params and files must both be non-null, because their entries are iterated directly.
     */
    public static String multipartPost(String url, HashMap<String, String> params, HashMap<String, File> files) throws IOException {
        String boundary = "----b2c" + System.currentTimeMillis();
        HttpURLConnection conn = open(url);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                // Each text part is a boundary line, a Content-Disposition header with the field
                // name, a blank line, the value as UTF-8, then CRLF.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
            }
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(e.getValue());
            try {
                FileUtil.copy(in, out);
            } finally {
                in.close();
            }
            // CRLF ends the file part before the next boundary.
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary carries a trailing "--" to end the body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        try {
            return FileUtil.readText(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        String server = System.getProperty("b2c.server");
        if (server != null) {
            // Only the leading scheme, host and optional port are replaced. The request path, such
            // as /sysVersion/getVersion.json, is kept after the new server prefix.
            url = url.replaceFirst("^https?://203\\.0\\.113\\.10?(:\\d+)?", server);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        return conn;
    }
}
