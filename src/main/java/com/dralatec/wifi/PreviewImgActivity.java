/*
 * Hosts the image preview screen: onCreate builds a PreviewImgViewManager and forwards every click
 * to it, while doRequest does nothing.
 */
package com.dralatec.wifi;

import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;

public class PreviewImgActivity extends BaseActivity  {

	private PreviewImgViewManager mPreviewImgViewManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPreviewImgViewManager= new PreviewImgViewManager(this);
	}

	@Override
	public void doRequest(String extraUrl, int flag) {

	}

	@Override
	public void onClick(View v) {
		mPreviewImgViewManager.onClick(v);
	}
}
