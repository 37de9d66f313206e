package com.dralatec.main;

import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.StringUtil;

public class BaseIconViewManager extends BaseViewManager implements View.OnClickListener {

    private int mScreenWidth;

    public BaseIconViewManager(FragmentActivity activity, View view) {
        super(activity, view);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
    }

    public BaseIconViewManager(FragmentActivity activity) {
        super(activity);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
    }

    int getScreenWidth() {
        return mScreenWidth;
    }

    /**
     * 设置图标区域的view
     */
    View setManagerViewItem(int id, int resIdIcon, String name, int flag) {
        int iconWidth = getIconWidth(flag);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        LayoutInflater lfl = LayoutInflater.from(mActivity);
        View v = lfl.inflate(R.layout.home_layout_item, null);
        v.setLayoutParams(lp);// 添加布局参数

        ImageView imageIcon = v.findViewById(R.id.icon);// 设置每一个图标

        imageIcon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconWidth)); // 设置图标布局

        TextView nums = v.findViewById(R.id.item_new_nums);
        nums.setVisibility(View.GONE);
        TextView nametxt = v.findViewById(R.id.name);

        if (name.length() > 4) {
            nametxt.setText(name.substring(0, 4) + "\n" + name.substring(4, name.length()));
        } else {
            nametxt.setText(name);
        }

        imageIcon.setBackgroundResource(resIdIcon);// 设置背景资源
        v.setId(id);
        v.setOnClickListener(this);

        return v;
    }

    /**
     * 设置图标区域的view
     */
    protected View setManagerViewItem(int id, int resIdIcon, int flag) {
        int iconWidth = getIconWidth(flag);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        LayoutInflater lfl = LayoutInflater.from(mActivity);
        View v = lfl.inflate(R.layout.home_layout_item, null);
        v.setLayoutParams(lp);// 添加布局参数

        ImageView imageIcon = v.findViewById(R.id.icon);// 设置每一个图标

        imageIcon.setLayoutParams(new LinearLayout.LayoutParams(iconWidth, iconWidth)); // 设置图标布局

        TextView nums = v.findViewById(R.id.item_new_nums);
        nums.setVisibility(View.GONE);
        TextView nametxt = v.findViewById(R.id.name);

        nametxt.setVisibility(View.GONE);

        imageIcon.setBackgroundResource(resIdIcon);// 设置背景资源
        v.setId(id);
        v.setOnClickListener(this);

        return v;
    }

    /**
     * 添加每一行的view
     */
    protected void addItem(LinearLayout parentView, View v) {
        parentView.addView(v);// 添加每一行到parentview
    }

    /**
     * 根据屏幕宽度和标识   获取图标的大小
     */
    private int getIconWidth(int flag) {
        int iconWidth = 0;
        switch (flag) {
            case 3:
                iconWidth = (mScreenWidth - AndroidUtil.dip2px(40) - 2 * (mActivity.getResources().getDimensionPixelSize(R.dimen.card_img_margin_3))) / 3;
                break;

            case 4:
                iconWidth = (mScreenWidth - AndroidUtil.dip2px(40) - 3 * (mActivity.getResources().getDimensionPixelSize(R.dimen.card_img_margin_4))) / 4;
                break;

            case 5:
                iconWidth = (mScreenWidth - AndroidUtil.dip2px(40) - 4 * (mActivity.getResources().getDimensionPixelSize(R.dimen.card_img_margin_5))) / 5;
                break;
        }
        return iconWidth;
    }

    @Override
    public void onClick(View v) {
    }


    public void updateNums(LinearLayout area, int id, String txt) {
        View v = area.findViewById(id);
        TextView newNums = v.findViewById(R.id.item_new_nums);
        if (StringUtil.isEmptyString(txt) || "0".equals(StringUtil.parseObject2String(txt))) {
            newNums.setVisibility(View.GONE);
            return;
        }
        newNums.setVisibility(View.VISIBLE);
        newNums.setText(txt);
    }

    /**
     * 更新头部消息
     */
    public void setSummaryCountForView(BadgeView badgeView, View id, int count) {
        if (null == badgeView || null == id) {
            return;
        }
        badgeView.setTargetView(id);
        badgeView.setBackgroundResource(R.drawable.num_red);// 设置背景
        badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);// 右上角

        String txt = 0 == count ? " 0 " : StringUtil.parseObject2String(count);
        badgeView.setText(txt);  // 设置文字
    }

    @Override
    public void onResponse(Object data, int act) {
        super.onResponse(data, act);
    }

    @Override
    public void onErrorResponse(String error, int act) {
        super.onErrorResponse(error, act);
    }
}
