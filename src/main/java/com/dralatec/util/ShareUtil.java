/*
 * Copies a ShareModel onto a new ShareManager and shows the share screen. Every text field passes
 * through parseObject2String, so null or blank values become empty strings. The title URL gets a
 * fixed fallback page, and the share type depends on whether any text is present.
 */
package com.dralatec.util;

import android.content.Context;

import com.dralatec.model.ShareModel;

public class ShareUtil {

	/**
	 * 分享SDK
	 * @param context 上下文对象
	 * @param shareEntity 分享实体类
	 */
	public static void showShareSdk(Context context, ShareModel shareEntity){
		// A new manager is created on each call, so no share settings carry over between shares.
		ShareManager oks = new ShareManager();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(StringUtil.parseObject2String(shareEntity.getTitle()));
		// titleUrl是标题的网络链接
		if (StringUtil.isEmpty(shareEntity.getTitleUrl())) {
			// A blank title URL falls back to a fixed page.
			oks.setTitleUrl("http://share.example/wb.html");
		} else {
			oks.setTitleUrl(StringUtil.parseObject2String(shareEntity.getTitleUrl()));
		}
		// text是分享文本，为空时按图片分享
		if (StringUtil.isEmpty(shareEntity.getText())) {
			// Without text the share is sent as type 2 with placeholder text; with text it is type
			// 1.
			oks.setText("图片分享");
			// 图片分享类型
			oks.setShareType(2);
		} else {
			oks.setText(StringUtil.parseObject2String(shareEntity.getText()));
			// 文本分享类型
			oks.setShareType(1);
		}
		// imagePath是图片的本地路径
		oks.setImagePath(StringUtil.parseObject2String(shareEntity.getImagePath()));
		oks.setUrl(StringUtil.parseObject2String(shareEntity.getUrl()));
		// comment是我对这条分享的评论
		oks.setComment(StringUtil.parseObject2String(shareEntity.getComment()));
		// 分享内容的网站名称
		oks.setSite(StringUtil.parseObject2String(shareEntity.getSite()));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(StringUtil.parseObject2String(shareEntity.getSiteUrl()));
		oks.setSilent(false);
		oks.show(context);
	}
}
