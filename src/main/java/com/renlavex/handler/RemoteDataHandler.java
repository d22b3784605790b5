/*
 * Runs each request on a shared cached thread pool and wraps the response text in ResponseData. It
 * then posts the callback to the main thread, so callbacks may update views. The token and login
 * variants only adjust parameters before delegating to asyncPost, and multipart requests go
 * through the same request path.
 */
package com.renlavex.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alvenia.b2c.common.MyApp;
import com.renlavex.common.HttpHelper;
import com.renlavex.modle.ResponseData;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步请求：在 threadPool 上发请求，结果在主线程交给 Callback；网络失败时 getJson() 为 null。
 */
public class RemoteDataHandler {

    public static ExecutorService threadPool = Executors.newCachedThreadPool();

    public interface Callback {
        void dataLoaded(ResponseData data);
    }

    public static void asyncPost(String url, HashMap<String, String> params, Context context, boolean flag, Callback callback) {
        request(() -> HttpHelper.post(url, params), callback);
    }

    public static void asyncTokenPost(String url, Context context, boolean flag, HashMap<String, String> params, Callback callback) {
        // Adds the stored user ticket only when the caller gave no token, writing into the
        // caller's own map.
        if (params.get("token") == null) {
            params.put("token", MyApp.getInstance().getUserTicket());
        }
        asyncPost(url, params, context, flag, callback);
    }

    public static void asyncLoginPost(String url, HashMap<String, String> params, Callback callback) {
        asyncPost(url, params, null, false, callback);
    }

    public static void asyncMultipartPost(String url, HashMap<String, String> params, HashMap<String, File> files, Callback callback) {
        request(() -> HttpHelper.multipartPost(url, params, files), callback);
    }

    private static void request(Callable<String> post, Callback callback) {
        threadPool.execute(() -> {
            String json = null;
            try {
                // Any exception leaves json null. The callback still fires, so callers must handle
                // a null getJson().
                json = post.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ResponseData data = new ResponseData(json);
            // Callbacks from concurrent requests can arrive in any order.
            new Handler(Looper.getMainLooper()).post(() -> callback.dataLoaded(data));
        });
    }
}
