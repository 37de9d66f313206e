/*
 * Displays a web page whose address arrives in the "webUrl" intent extra, inside a
 * progress-showing web view that also receives the title text view, which starts with the loading
 * string. The left image closes the screen. The right image opens a popup menu whose items either
 * share the address or hand it to an external browser. mUrl is the state that both the loader and
 * the menu read.
 */
package com.dralatec.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.ShareModel;
import com.dralatec.util.ShareUtil;
import com.dralatec.widget.ProgressWebView;

public class LoadWebUrlActivity extends FragmentActivity implements PopupMenu.OnMenuItemClickListener {
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_weburl);
        ImageView ivLogo = (ImageView) findViewById(R.id.iv_leftlogo);
        ivLogo.setOnClickListener(v -> finish());

        ImageView ivMoreLogo = (ImageView) findViewById(R.id.iv_rightlogo);
        ivMoreLogo.setOnClickListener(v -> showPopupMenu(v));
        TextView tvTitle = (TextView) findViewById(R.id.tv_web_title);
        tvTitle.setText(getString(R.string.loading));
        ProgressWebView view = (ProgressWebView) findViewById(R.id.progress_webview);
        view.setTitle(tvTitle);
        // JavaScript, zoom controls, a wide viewport and overview mode are turned on so pages open
        // at a fitted width and can still be zoomed.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setSupportZoom(true);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setUseWideViewPort(true);
        view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        view.getSettings().setLoadWithOverviewMode(true);
        mUrl = getIntent().getStringExtra("webUrl");
        view.loadUrl(mUrl);
    }

    private void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_scancode_top, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    //关闭前移除所有视图
    @Override
    public void finish() {
        // Removing every child of the decor view before finishing takes the web view out of the
        // window as the activity closes.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the share and browser items, so any other menu id is left
        // unconsumed.
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.menu_share:
                ShareModel model = new ShareModel();
                model.setTitle("云警App");
                model.setText(mUrl);
                ShareUtil.showShareSdk(this, model);
                flag = true;
                break;
            case R.id.menu_system_browser_open:
                // If starting the view intent throws, for example when no app can handle the
                // address, the exception is dropped and the item is still reported as handled.
                try {
                    Uri uri = Uri.parse(mUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                }
                flag = true;
                break;
            default:
                break;
        }
        return flag;
    }
}
