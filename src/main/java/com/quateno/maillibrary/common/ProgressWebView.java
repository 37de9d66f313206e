package com.quateno.maillibrary.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView that keeps its pages in itself, shows a thin progress bar along its top while a
 * page loads and hands downloads to its download listener.
 */
public class ProgressWebView extends WebView {

    public interface ViewDownloadListener {
        void onViewDownloadStart(String url, String contentDisposition);
    }

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                onTitle(title);
            }
        });
    }

    /** Called with each page's title. */
    protected void onTitle(String title) {
    }

    public void setViewDownloadListener(ViewDownloadListener listener) {
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                listener.onViewDownloadStart(url, contentDisposition));
    }
}
