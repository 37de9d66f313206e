// Stand-in for the NetEase QR scan SDK's configuration (a camera scanner is a device: not
// rebuilt): the texts and colours of the scan screen.
package com.netease.scan;

import android.content.Context;

public class QrScanConfiguration {
    final Context context;
    int titleHeight;
    String titleText;
    int titleTextSize;
    int titleTextColor;
    String tipText;
    int tipTextSize;
    int tipMarginTop;
    int tipTextColor;
    int slideIcon;
    int angleColor;
    float scanFrameRectRate;

    private QrScanConfiguration(Context context) {
        this.context = context;
    }

    public String getTipText() {
        return tipText;
    }

    public static class Builder {
        private final QrScanConfiguration mConfig;

        public Builder(Context context) {
            mConfig = new QrScanConfiguration(context.getApplicationContext());
        }

        public Builder setTitleHeight(int dp) {
            mConfig.titleHeight = dp;
            return this;
        }

        public Builder setTitleText(String text) {
            mConfig.titleText = text;
            return this;
        }

        public Builder setTitleTextSize(int sp) {
            mConfig.titleTextSize = sp;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            mConfig.titleTextColor = colorRes;
            return this;
        }

        public Builder setTipText(String text) {
            mConfig.tipText = text;
            return this;
        }

        public Builder setTipTextSize(int sp) {
            mConfig.tipTextSize = sp;
            return this;
        }

        public Builder setTipMarginTop(int dp) {
            mConfig.tipMarginTop = dp;
            return this;
        }

        public Builder setTipTextColor(int colorRes) {
            mConfig.tipTextColor = colorRes;
            return this;
        }

        public Builder setSlideIcon(int drawableRes) {
            mConfig.slideIcon = drawableRes;
            return this;
        }

        public Builder setAngleColor(int colorRes) {
            mConfig.angleColor = colorRes;
            return this;
        }

        public Builder setScanFrameRectRate(float rate) {
            mConfig.scanFrameRectRate = rate;
            return this;
        }

        public QrScanConfiguration build() {
            return mConfig;
        }
    }
}
