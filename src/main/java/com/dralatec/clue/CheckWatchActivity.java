/*
 * Shows one of two bundled HTML pages in a WebView and lets the user save documents linked from
 * those pages. The page is chosen by the HTML_TYPE intent extra, which is stored in mTitle and
 * read by the inner view manager to set the title, the right-hand text button and the asset URL.
 * The right title text steps back through the WebView's own history instead of leaving the screen.
 * A download link starts DownLoadTask, which copies the linked asset into the root of external
 * storage off the UI thread and reports the outcome in a toast.
 */
package com.dralatec.clue;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.BaseActivity;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.FastToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CheckWatchActivity extends BaseActivity {

    public static final String HTML_TYPE="html_type";
    public static final String CHECK_GUIDE="检查指南";
    public static final String LAW="法律法规";
    private String mTitle;
    private CheckWatchViewManager mCheckWatchViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitle must be set before the view manager is built and loadData runs, because the
        // manager's title setup and loadData both read it.
        mTitle=getIntent().getStringExtra(HTML_TYPE);
        mCheckWatchViewManager=new CheckWatchViewManager(this);
        // On the law page, the left button shows a close icon.
        if (LAW.equals(mTitle))
        {
            mCheckWatchViewManager.getLeftBtn().setBackgroundResource(R.drawable.ic_close);
        }
        // onClick below matches this view by the id btn_right_text.
        mCheckWatchViewManager.mTitleRightTv.setOnClickListener(this);
        mCheckWatchViewManager.loadData();
    }

    /**
     * This screen sends no server requests, so the hook is left empty.
     */
    @Override
    public void doRequest(String extraUrl, int type) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_right_text:
                // Going back moves through pages inside the WebView; once there is no history
                // left, a toast is shown and the activity stays open.
                if (mCheckWatchViewManager.mWebView!=null&&mCheckWatchViewManager.mWebView.canGoBack()){
                    mCheckWatchViewManager.mWebView.goBack();
                }
                else{
                    FastToast.get().show("已经不能返回了！");
                }
                break;
        }
    }

    /**
     * A non-static inner class, so it reads the outer activity's mTitle directly.
     */
    private class CheckWatchViewManager extends BaseViewManager{
        private WebView mWebView;

        @SuppressLint("SetJavaScriptEnabled")
        CheckWatchViewManager(FragmentActivity activity) {
            super(activity);
            // The WebView is created in code and becomes the whole content layout. Pinch zoom
            // works, but the on-screen zoom buttons are hidden.
            mWebView=new WebView(mActivity);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setDisplayZoomControls(false);//隐藏缩放按钮
            mWebView.setScrollbarFadingEnabled(false);//滚动条是否隐藏
            mWebView.setDownloadListener(new MyDownloadListener());
            // Setting a plain WebViewClient keeps clicked links loading inside this WebView
            // instead of handing them to an external browser.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            setContentLayout(mWebView);
        }

        /**
         * Only the two known titles load a page, and any other value leaves the WebView blank.
         */
        void loadData(){
            if (mWebView!=null){
                switch (mTitle)
                {
                    case CHECK_GUIDE:
                        mWebView.loadUrl("file:///android_asset/law/watch.html");
                        break;
                    case LAW:
                        mWebView.loadUrl("file:///android_asset/law/wbxg/wbxg.html");
                        break;
                }
            }
        }

        @Override
        public void initUI(View view) {
            super.initUI(view);
            setTitle(mTitle);
            // The check guide page hides the right text. Every other page shows it at size 14 as a
            // button for going back a page.
            if (CHECK_GUIDE.equals(mTitle)){
                mTitleRightTv.setVisibility(View.GONE);
            }
            else {
                mTitleRightTv.setTextSize(14);
                setTitleRightText("返回上级页面");
            }

        }

        private class MyDownloadListener implements DownloadListener {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // "mounted" is the value of Environment.MEDIA_MOUNTED. Without mounted external
                // storage, nothing is started and a toast asks for an SD card.
                if (!"mounted".equals(Environment.getExternalStorageState()))
                    FastToast.get().show("需要SD卡");
                else {
                    DownLoadTask task=new DownLoadTask();
                    task.execute(new String[]{url});
                }
            }
        }

        /**
         * Returns the asset path on success and null on any IOException. onPostExecute runs on the
         * UI thread and turns that into a toast.
         */
        private class DownLoadTask extends AsyncTask<String, Integer, String> {

            private String tag="htm down task";

            DownLoadTask() {
            }

            protected String doInBackground(String[] params) {
                String assetPath;
                try {
                    assetPath = params[0].replace("file:///android_asset/", "");
                    Log.d(this.tag, assetPath);
                    InputStream inputStream = mActivity.getAssets().open(assetPath);
                    writeToSD(assetPath,inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    // Null is the failure signal that onPostExecute checks.
                    assetPath =null;
                    e.printStackTrace();
                    return assetPath;
                }
                return assetPath;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The message stays on screen for 4000 ms.
                FastToast.get().show(result != null ? "文件下载完成,存放路径为SD卡根目录" : "文件下载失败", 4000L);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onCancelled(String s) {
                super.onCancelled(s);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            /**
             * The target name depends only on the prefix of the asset's file name. "1." and "2."
             * map to two fixed templates and anything else maps to the inspection form. An
             * existing file with that name is overwritten. A failed write is thrown to the caller.
             */
            private void writeToSD(String fileName, InputStream inputStream) throws IOException {
                try {
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // Keeps only the last path segment, so "law/wbxg/2.b.doc" gives "2.b.doc",
                    // which matches the second template name.
                    String newFileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                    if (newFileName.startsWith("1.")){
                        newFileName="新申办网吧模版.doc";
                    }
                    else if (newFileName.startsWith("2.")){
                        newFileName="变更网吧模板.doc";
                    }
                    else {
                        newFileName="互联网上网服务营业场所安全检查情况表.doc";
                    }
                    File file = new File(dirPath, newFileName);
                    // Creating the file is only logged, because FileOutputStream below creates or
                    // truncates the file anyway.
                    if (!file.exists()) {
                        Log.d(this.tag, "文件创建结果：" + file.createNewFile());
                    }
                    FileOutputStream outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int length;
                    // Copies in 4096-byte chunks until read returns -1, then flushes and closes
                    // the output stream before returning.
                    while (true) {
                        if ((length = inputStream.read(buffer)) == -1) {
                            outputStream.flush();
                            outputStream.close();
                            return;
                        }
                        outputStream.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    // The exception is logged and then rethrown, so doInBackground catches it and
                    // returns null.
                    e.printStackTrace();
                    throw e;
                }
            }
        }
    }
}
