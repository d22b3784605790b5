/*
 * Asks the version endpoint for the latest app build. When the returned versionCode is strictly
 * above the installed one, it shows a dialog whose confirm button opens the returned download
 * address via ACTION_VIEW. An equal or lower code shows nothing.
 */
package com.renlavex.autoupdata;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.renlavex.handler.RemoteDataHandler;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 检查新版本：服务器的 versionCode 大于本应用时提示更新，在浏览器中打开下载地址。
 */
public class CheckVersion {

    public static void update(final Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "1");
        RemoteDataHandler.asyncPost("http://203.0.113.10/sysVersion/getVersion.json", params, activity, false, data -> {
            try {
                // On a network failure getJson() is null and this line throws. That case, missing
                // keys and a missing package all land in the catch below, so no dialog appears.
                JSONObject version = new JSONObject(data.getJson()).getJSONObject("data");
                int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (version.getInt("versionCode") > versionCode) {
                    Uri url = Uri.parse(version.getString("url"));
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + version.getString("versionName"))
                            .setMessage("是否更新？")
                            .setPositiveButton("更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, url)))
                            .setNegativeButton("取消", null)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
