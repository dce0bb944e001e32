/*
 * Fetches an article in the background and shows it in the owning activity's WebView. onPreExecute
 * shows the loading dialog and hides the view, and ArticleWebViewClient.onPageFinished later
 * dismisses the dialog and shows the view again. The request gets an img=off parameter depending
 * on the image_load setting and the network. The reply is parsed with Gson into an HtmlPage, whose
 * html is loaded with local asset paths.
 */
package com.jalnorix.cxf.app.information;

import android.os.AsyncTask;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrerel.app.MainApp;
import com.valrerel.app.net.UrlLoader;
import com.valrerel.app.util.AppConfig;
import com.jalnorix.bbs.db.entity.HtmlPage;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Task to load article content
 */
class ArticleLoadTask extends AsyncTask<String, Void, byte[]> {
    final ArticleInfoActivity activity;

    ArticleLoadTask(ArticleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.show(activity.self);
        activity.webView.setVisibility(View.GONE);
    }

    @Override
    protected byte[] doInBackground(String... params) {
        // image_load defaults to wifi. auto sends no parameter and hand always sends img=off. wifi
        // sends img=off only when getNetworkType() is neither 0 nor 1, and any other value leaves
        // param null.
        String imgLoad = AppConfig.getInstance().getString("image_load", "wifi");
        Map<String, Object> param = null;
        int len = activity.getResources().getStringArray(R.array.image_loads).length;
        for (int i = 0; i < len; i++) {
            if (imgLoad.equals("auto")) {
                param = null;
            } else if (imgLoad.equals("wifi")) {
                if (((MainApp) activity.getApplication()).getNetworkType() != 0 && ((MainApp) activity.getApplication()).getNetworkType() != 1) {
                    param = new HashMap<String, Object>();
                    param.put("img", "off");
                }
            } else if (imgLoad.equals("hand")) {
                param = new HashMap<String, Object>();
                param.put("img", "off");
            }
        }
        // Spaces in each url become hyphens, e.g. "a b" gives "a-b". Only the loader for the last
        // url stays in activity.loader and is loaded.
        for (String url : params) {
            activity.loader = new UrlLoader(activity.self, url.replace(" ", "-"), param);
        }
        return activity.loader.load();
    }

    @Override
    protected void onPostExecute(byte[] result) {
        String html = "网络不给力，请稍候再试！";
        String baseUrl = "";
        // With no reply, the failure text is shown with an empty base URL; a malformed reply shows
        // the parser's message instead.
        if (result != null) {
            String json = new String(result);
            try {
                HtmlPage page = new Gson().fromJson(json, HtmlPage.class);
                // A reply without html (e.g. {"Ok":false,...}) keeps the failure text.
                if (page != null && page.html != null) {
                    html = page.html;
                    baseUrl = page.baseUrl;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                html = e.getMessage();
            }
        }
        html = html.replace("app.css", "file:///android_asset/assets/app.css")
                .replace("app.js", "file:///android_asset/assets/app.js")
                .replace("jquery-2.1.0.min.js", "file:///android_asset/assets/jquery-2.1.0.min.js")
                .replace("jquery.lazyload.min.js", "file:///android_asset/assets/jquery.lazyload.min.js");
        activity.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }


}
