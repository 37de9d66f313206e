/*
 * Provides a shared activity shell. onCreate binds a layout with a toolbar, a title, left and
 * right icons, a right-hand text menu, a content container and a progress overlay. Subclasses
 * supply their own screen through setContentLayout, which inflates it, passes it to initUI, sizes
 * it to fill the container and appends it. The other methods set text, images and visibility on
 * the bound views. The right image and the right menu text hide each other.
 */
package com.quateno.maillibrary.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.databinding.ActivityMailBaseCommonBinding;
import com.quateno.maillibrary.utils.CompatUtil;

public class BaseCommonActivity extends AppCompatActivity {

    /**
     * Created in onCreate and null before then, so every title, toolbar, menu and progress helper
     * can only be called after onCreate.
     */
    ActivityMailBaseCommonBinding mBaseBinding;
    protected View mChildView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_mail_base_common);
        // Exposes this activity to the layout as its presenter variable.
        mBaseBinding.setPresenter(this);
    }

    /**
     * 设置内容布局
     */
    public void setContentLayout(int resId) {
        // Inflated with a null parent, so the layout params on the XML root are dropped; the
        // MATCH_PARENT params set below replace them.
        mChildView = LayoutInflater.from(this).inflate(resId, null);
        // 初始化UI
        initUI(mChildView);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mChildView.setLayoutParams(lp);
        // Each call appends another child and leaves earlier ones in place.
        if (mBaseBinding.llContentView != null) {
            mBaseBinding.llContentView.addView(mChildView);
            mBaseBinding.llContentView.setBackgroundResource(android.R.color.transparent);
        }
    }

    public TextView getTvTitle() {
        return mBaseBinding.tvCommonTitle;
    }

    /**
     * 设置标题
     */
    public void setTitle(String titleText) {
        mBaseBinding.tvCommonTitle.setText(titleText);
    }

    /**
     * Does not call the superclass, so only the custom title view changes; a zero id is ignored
     * and the current title is kept.
     */
    @Override public void setTitle(int titleId) {
        if (titleId != 0) {
            mBaseBinding.tvCommonTitle.setText(getString(titleId));
        }
    }

    /**
     * 设置标题Bar背景色
     */
    public void setTitleBgColor(int colorRes) {
        // colorRes is a resource id resolved through CompatUtil, not a colour value; zero means no
        // change.
        if (colorRes != 0) {
            mBaseBinding.toolbar.setBackgroundColor(CompatUtil.getColor(this, colorRes));
        }
    }

    public void setRightImage(int resId) {
        if (resId != 0) {
            // Hides the text menu so the right slot shows only the image.
            hiddenMenu();
            showRightImage();
            mBaseBinding.ivCommonTitleRight.setImageDrawable(CompatUtil.getDrawable(this, resId));
        }
    }

    public void setLeftImage(int resId) {
        if (resId != 0) {
            mBaseBinding.ivCommonTitleLeft.setVisibility(View.VISIBLE);
            mBaseBinding.ivCommonTitleLeft.setImageDrawable(CompatUtil.getDrawable(this, resId));
        }
    }

    public void hideLeftImage() {
        mBaseBinding.ivCommonTitleLeft.setVisibility(View.GONE);
    }

    public void showRightImage() {
        mBaseBinding.ivCommonTitleRight.setVisibility(View.VISIBLE);
    }

    public void hideRightImage() {
        mBaseBinding.ivCommonTitleRight.setVisibility(View.GONE);
    }

    public void setMenuText(int resId) {
        if (resId != 0) {
            // A zero id is skipped, so the menu keeps its current text and visibility.
            mBaseBinding.tvCommonTitleRight.setText(resId);
            showMenu();
            hideRightImage();
        }
    }

    public String getMenuText() {
        return mBaseBinding.tvCommonTitleRight.getText().toString();
    }

    public void setMenuText(String title) {
        // Unlike the int overload this has no guard: the menu is shown and the right image hidden
        // even for empty or null text.
        mBaseBinding.tvCommonTitleRight.setText(title);
        showMenu();
        hideRightImage();
    }

    public void showMenu() {
        mBaseBinding.tvCommonTitleRight.setVisibility(View.VISIBLE);
    }

    public void hiddenMenu() {
        mBaseBinding.tvCommonTitleRight.setVisibility(View.GONE);
    }

    /**
     * 左侧图标点击事件
     */
    public void onClickLeft(View view) {
        // The default left-icon action closes the screen; subclasses override it to change this.
        finish();
    }

    /**
     * 右侧图标或菜单点击事件
     */
    public void onClickRight(View view) { }

    public void showProgress() {
        mBaseBinding.include.clProgress.setVisibility(View.VISIBLE);
    }

    public void dismissProgress() {
        mBaseBinding.include.clProgress.setVisibility(View.GONE);
    }

    public void showContentLayout() {
        mBaseBinding.llContentView.setVisibility(View.VISIBLE);
    }

    public void dismissContentLayout() {
        // INVISIBLE rather than GONE, so the container keeps its space in the layout.
        mBaseBinding.llContentView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called by setContentLayout with the newly inflated child before it is attached to the
     * container; empty by default.
     */
    public void initUI(View parentView) { }

    public Toolbar getToolbar() { return mBaseBinding.toolbar; }
}
