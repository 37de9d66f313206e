package com.dralatec.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a title, text and link through the system's share sheet.
 */
public class ShareManager {

    private String mTitle;
    private String mTitleUrl;
    private String mText;
    private int mShareType;
    private String mImagePath;
    private String mUrl;
    private String mComment;
    private String mSite;
    private String mSiteUrl;
    private boolean mSilent;

    /** The share sheet signs in nowhere: nothing to disable. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    /** @param shareType 1 text, 2 image */
    public void setShareType(int shareType) {
        mShareType = shareType;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setSite(String site) {
        mSite = site;
    }

    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }

    public void setSilent(boolean silent) {
        mSilent = silent;
    }

    public void show(Context context) {
        StringBuilder text = new StringBuilder(mText == null ? "" : mText);
        for (String part : new String[]{mComment, mShareType == 2 ? mImagePath : null,
                TextUtils.isEmpty(mUrl) ? mTitleUrl : mUrl, mSite, mSiteUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append('\n').append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent intent = mSilent ? send : Intent.createChooser(send, mTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
