/*
 * Shared base for a screen's layout and network handling. Once the activity's layout is set,
 * initView looks up the title bar, content area, progress, reload and warning views, and the other
 * methods show, hide or fill them, most of them guarding against null. It also owns a
 * ServerRequestManager that has this object as its listener, so server replies arrive in
 * onResponse and onErrorResponse. Those callbacks decrypt and parse each reply. On status 600 or
 * 601 they send the user to LoginActivity; for request types 9988 and 9999 they store login data
 * and then start either the heartbeat TCP or the check alarm. reconnectTcp and requestLogin send
 * those login requests, and isRequested keeps at most one 9999 request waiting at a time.
 */
package com.dralatec;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dralatec.interfaces.OnNetWorkListener;
import com.dralatec.login.LoginActivity;
import com.dralatec.model.CommonResult;
import com.dralatec.model.login.LoginReqModel;
import com.dralatec.model.login.LoginResultModel;
import com.dralatec.net.HandlerCore;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.params.LoginServerManager;
import com.dralatec.util.AndroidUtil;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.MActivityManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;
import com.dralatec.widget.CommonAlertDialog;

/**
 * Subclasses override initUI to bind widgets inside the content they supply, because
 * setContentLayout calls it before attaching that content.
 */
public class BaseViewManager implements OnNetWorkListener {

	/**
	 * Only set through setHandlerCore; no method shown here reads it.
	 */
	public HandlerCore mHandler;

	public LinearLayout mTitleLayout;

	private ImageView mRightBtn;
	public TextView mTitleRightTv;
	public View mTitleRightView;
	private TextView mTitleTxt;
	private ImageView mLeftBtn;
	public View mTitleLeftView;

	public Button mReloadBtn;

	public TextView mPromptText;

	private LinearLayout mContentView;

	private RelativeLayout mLayoutProgress;

	private RelativeLayout mLayoutReload;

	public FragmentActivity mActivity;

	public ServerRequestManager mServerRequestManager;

	private DisplayImageOptions options;

	private ViewGroup mTitleView;

	private RelativeLayout mTopLayout;

	public RelativeLayout mRlWarning;

	private View mChildView;

	private TextView mTvWarning;

	public boolean isRequested = true;// 是否已经发送重连请求,用于控制断开连接后只发送一次重连请求

	/**
	 * Sets no fields, so mActivity and mServerRequestManager stay null and every method that uses
	 * them will fail.
	 */
	public BaseViewManager(View view) {
	}

	/**
	 * 多次初始化ServerRequestManager会导致OnNetWork回调多次
	 * 此构造器用来 控制页面只初始化一个ServerRequestManager
	 * 或者真正需要两个ServerRequestManager对象的时候才生成多个对象
	 * @param activity
	 * @param isInit
	 */
	public BaseViewManager(FragmentActivity activity, boolean isInit) {
		// Pass false when another manager already serves the page; then mServerRequestManager
		// stays null, so onResponse, reconnectTcp and requestLogin must not be used on this
		// instance.
		if (isInit) {
			mServerRequestManager = new ServerRequestManager();
			mServerRequestManager.setOnNetwork(this);
		}
		mActivity = activity;
	}

	/**
	 * Does not call initView, so the title and content fields stay null; the null-guarded setters
	 * then do nothing, while the unguarded ones throw.
	 */
	public BaseViewManager(FragmentActivity activity, View view) {
		mServerRequestManager = new ServerRequestManager();
		mServerRequestManager.setOnNetwork(this);
		mActivity = activity;
	}

	/**
	 * mActivity must be assigned before initView, which looks views up through it; the activity's
	 * content view must already be set, or mTitleView is null and initView throws.
	 */
	public BaseViewManager(FragmentActivity activity) {
		mServerRequestManager = new ServerRequestManager();
		mServerRequestManager.setOnNetwork(this);
		mActivity = activity;
		initView();
		// options is built only in this constructor; with the other constructors it is still null
		// when displayImage passes it on.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.module_listview_selected)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.module_listview_selected)
				// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.displayer(new FadeInBitmapDisplayer(100))// 是否图片加载好后渐入的动画时间
				.build();// 构建完成

	}

	/*
	 * 消息处理器set方法
	 */
	public void setHandlerCore(HandlerCore handler) {
		mHandler = handler;
	}

	public void initUI(View view) {

	}

	/*
	 * 标题栏初始化
	 */
	public void initView() {

		// mTopLayout and mTitleView refer to the same base_top view, one typed as RelativeLayout
		// and one as ViewGroup.
		mTopLayout = (RelativeLayout) mActivity.findViewById(R.id.base_top);
		mTitleView = (ViewGroup) mActivity.findViewById(R.id.base_top);

		mTitleTxt = (TextView) mTitleView.findViewById(R.id.tv_title);
		mLeftBtn = (ImageView) mTitleView.findViewById(R.id.btn_left);
		mTitleLeftView = mTitleView.findViewById(R.id.left_view);
		mRightBtn = (ImageView) mTitleView.findViewById(R.id.btn_right);
		mTitleRightView = mTitleView.findViewById(R.id.right_view);

		mTitleLayout = (LinearLayout) mTitleView.findViewById(R.id.title_layout);

		mReloadBtn = (Button) mActivity.findViewById(R.id.btn_reload);
		mContentView = (LinearLayout) mActivity.findViewById(R.id.content_view);
		mLayoutProgress = (RelativeLayout) mActivity.findViewById(R.id.layout_progress);
		// setAlpha takes 0 to 255, so 100 leaves the progress background partly transparent over
		// the content; a layout without a background here would throw.
		mLayoutProgress.getBackground().setAlpha(100);
		mLayoutReload = (RelativeLayout) mActivity.findViewById(R.id.layout_reload);
		// Looked up inside the title bar rather than the whole activity, so the prompt text must
		// belong to base_top.
		mPromptText = (TextView) mTitleView.findViewById(R.id.tv_prompt);

		mTitleRightTv = (TextView) mTitleView.findViewById(R.id.btn_right_text);

		mRlWarning = (RelativeLayout) mActivity.findViewById(R.id.rl_warning);
		mTvWarning = (TextView) mActivity.findViewById(R.id.tv_warning);

	}

	public void displayImage(String imageUrl, ImageView imageView) {

		ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
	}

	/**
	 * Same as displayImage, but the listener also receives the loading callbacks.
	 */
	public void displayImageAndListener(String imageUrl, ImageView imageView,
			ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options, listener);
	}

	/*
	 * 设置内容区布局
	 */
	public void setContentLayout(int layout) {

		// Inflating with a null parent drops the root's XML layout params, which is why
		// MATCH_PARENT params are set on the child below.
		LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mChildView = mInflater.inflate(layout, null);

		// Runs before the view is attached, so initUI can bind widgets but cannot rely on them
		// being laid out; it runs even when mContentView is null and the child is never added.
		initUI(mChildView);

		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mChildView.setLayoutParams(layoutParams);

		if (mContentView != null) {
			mContentView.addView(mChildView);
		}

	}

	/*
	 * 设置内容区布局
	 */
	public void setContentLayout(View view) {

		// Unlike the int version, this returns before initUI when there is no content area.
		if (mContentView == null) {
			return;
		}

		mChildView = view;
		initUI(view);
		// addView appends, so calling this twice stacks both views in the content area.
		mContentView.addView(view);

	}

	/**
	 * 目前无数据显示给用户信息提示框
	 */
	public void showWarningLayout() {
		if (mRlWarning != null) {
			mRlWarning.setVisibility(View.VISIBLE);
		}

	}
	
	public void hideWarningLayout(){
		if (mRlWarning != null) {
			mRlWarning.setVisibility(View.GONE);
		}
	}
	

	/**
	 * 设置目前信息提示框文本
	 */
	public void setWarningText(String text) {

		// No null check here; it assumes initView found tv_warning.
		mTvWarning.setText(text);
	}

	/**
	 * 获取头布局
	 * 
	 * @return
	 */
	public RelativeLayout getTopLayout() {
		return mTopLayout;
	}

	/*
	 * 获取标题区
	 */
	public View getTitleView() {
		return mTitleView;
	}

	/**
	 * 获取左侧按钮，为了防止imgeBtn的点击事件失效
	 * 
	 * @return
	 */
	public ImageView getLeftBtn() {

		return mLeftBtn;
	}

	/**
	 * 获取右侧按钮，为了防止imgeBtn的点击事件失效
	 */
	public ImageView getRightBtn() {

		return mRightBtn;
	}

	/*
	 * 设置标题
	 */
	public void setTitle(String str) {

		if (mTitleTxt != null) {
			mTitleTxt.setText(str);
		}

	}

	public void setTitle(SpannableStringBuilder builder) {

		if (mTitleTxt != null) {
			mTitleTxt.setText(builder);
		}

	}

	/*
	 * 设置标题
	 */
	public void setTitle(int resid) {

		// Resolves the string resource first; unlike the String overloads, mTitleTxt is not
		// null-checked.
		mTitleTxt.setText(mActivity.getResources().getString(resid));
	}

	/**
	 * 设置顶部右上角文本提示
	 */
	public void setTitleRightText(String text) {

		mTitleRightTv.setText(text);
		mTitleRightTv.setVisibility(View.VISIBLE);

	}

	/*
	 * 设置标题栏中文字标题两侧的下拉标志
	 */
	@SuppressWarnings("deprecation")
	public void setTitleArrowStatus(boolean isArrowShow, boolean isArrowTop) {
		// The arrow goes in the right compound slot, the third argument; the title layout is made
		// clickable only while an arrow is shown.
		if (isArrowShow) {
			if (isArrowTop) {
				mTitleTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_white_arrow_up, 0);
			} else {
				mTitleTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_white_arrow_down, 0);
			}

			this.mTitleLayout.setClickable(true);
		} else {

			mTitleTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			this.mTitleLayout.setClickable(false);
		}

	}

	public TextView getTitleRightTextView() {

		return mTitleRightTv;
	}
	
	/**
	 * 设置标题栏右侧TextView左边图标
	 * @param drawableId
	 */
	public void setRightTextViewLeftIcon(int drawableId){
		Drawable drawable = AndroidUtil.getDrawable(mActivity, drawableId);
		// setCompoundDrawables needs explicit bounds; halving the minimum size draws a 48x48 icon
		// at 24x24.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		mTitleRightTv.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * 设置当数据为空的时候显示文字
	 */
	public void setEmptyMsg(String txt) {
		TextView msgText = new TextView(mActivity);
		msgText.setTextColor(mActivity.getResources().getColor(R.color.gray));
		// COMPLEX_UNIT_PX is used because getDimension already returns pixels; scaling again would
		// double-apply density.
		msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.text_size16));
		msgText.setText(txt);

		// Removes every child first, including any view added by setContentLayout, so the message
		// replaces the content instead of stacking.
		mContentView.removeAllViews();
		mContentView.addView(msgText);
	}

	/**
	 * 标题栏设置左边背景
	 */
	public void setLeftBtnBackground(int res) {
		if (mLeftBtn != null) {

			mLeftBtn.setVisibility(View.VISIBLE);
			mLeftBtn.setBackgroundResource(res);
		}

	}

	public void setLeftBtnBackground(Drawable background) {

		if (mLeftBtn != null) {
			mLeftBtn.setVisibility(View.VISIBLE);
			mLeftBtn.setBackgroundDrawable(background);
		}
	}

	/**
	 * 标题栏提示文字
	 */
	public void setPromptText(String text) {
		mPromptText.setVisibility(View.VISIBLE);
		mPromptText.setText(text);
	}

	/**
	 * 隐藏标题栏提示文字
	 */
	public void hidePromptText() {

		mPromptText.setVisibility(View.GONE);
	}

	/**
	 * 设置标题栏右边背景
	 */
	public void setRightBtnBackground(int res) {
		if (mRightBtn != null) {

			mRightBtn.setVisibility(View.VISIBLE);
			// Despite the name, the int overload sets the image source, while the Drawable
			// overload sets the background.
			mRightBtn.setImageResource(res);
		}

	}

	public void setRightBtnBackground(Drawable background) {

		if (mRightBtn != null) {
			mRightBtn.setVisibility(View.VISIBLE);

			mRightBtn.setBackgroundDrawable(background);
		}
	}

	/*
	 * 隐藏标题栏
	 */
	public void hideTitleView() {
		if (mTitleView != null) {
			mTitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏标题栏左边界面
	 */
	public void hideLeftBtn() {
		if (mLeftBtn != null) {
			mLeftBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏标题栏右边界面
	 */
	public void hideRightBtn() {
		if (mRightBtn != null) {
			mRightBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏头布局
	 */
	public void hideTop() {

		if (mTitleView != null) {
			mTitleView.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示头布局
	 */
	public void showTop() {
		if (mTitleView != null) {
			mTitleView.setVisibility(View.VISIBLE);
		}
	}

	/*
	 * 显示进度框
	 */
	public void showProgress() {
		if (mLayoutProgress != null) {
			// Only switches visibility when not already shown; isShown also counts ancestors, so a
			// hidden parent still gets setVisibility called.
			if (!mLayoutProgress.isShown()) {
				mLayoutProgress.setVisibility(View.VISIBLE);
			}

		}
	}

	/*
	 * 隐藏进度框
	 */
	public void dissmissProgress() {
		if (mLayoutProgress != null) {
			mLayoutProgress.setVisibility(View.GONE);
		}
	}

	/*
	 * 显示内容区
	 */
	public void showContentLayout() {
		// Reload and content layouts are kept mutually exclusive: showing one first hides the
		// other.
		dissmissReloadLayout();
		if (mContentView != null) {
			if (!mContentView.isShown()) {
				mContentView.setVisibility(View.VISIBLE);
			}
		}
	}

	/*
	 * 隐藏内容区
	 */
	public void dissmissContentLayout() {
		if (mContentView != null) {
			// INVISIBLE keeps the content's space in the layout, so showing the reload layout does
			// not reflow the screen.
			mContentView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 获取内容区布局
	 * 
	 * @return
	 */
	public LinearLayout getContentView() {
		return mContentView;
	}

	public void showReloadLayout() {
		dissmissContentLayout();
		if (mLayoutReload != null) {
			mLayoutReload.setVisibility(View.VISIBLE);
		}

	}

	public void dissmissReloadLayout() {

		if (mLayoutReload != null) {
			mLayoutReload.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResponse(Object response, int requestType) {
		// Every reply is decrypted first; both the CommonResult and LoginResultModel parses below
		// work on this plain text.
		String data = StringUtil.getDecrypt(String.valueOf(response));

		try {
			CommonResult cr = Utils.jsonStringToEntity(data, CommonResult.class);
			if (cr != null &&
					("600".equals(cr.getStatus()) || "601".equals(cr.getStatus()))) {//token错误，需要返回登录界面的代码 的走这里
				String alterMsg = null;
				switch (cr.getStatus()) {
					case "600":
						alterMsg = cr.getMessage();
						break;
					case "601": //重新调用登录接口
					case "602"://重新调用登录接口
						// Re-sends with the same requestType, so the reply to this call comes back
						// through onResponse and is routed by the same switch.
						mServerRequestManager.makePostRequest(
								WebServiceConstant.getHttpAuthMethordStr("edaLogin.do?method=saveSystemBundInfo"),
								LoginServerManager.getInstance().getSaveBindInfoParams(null, null),
								requestType);
						alterMsg = mActivity.getString(R.string.session_expired);
						break;
				}
				CommonAlertDialog tipDialog = DialogUtil
						.showAlertDialogHideCancle(
								mActivity,
								mActivity.getResources().getString(R.string.dialog_title_prompt),
								StringUtil.parseObject2String(alterMsg),
								mActivity.getResources()
										.getString(R.string.dialog_btn_sure),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										SharedUtil.saveString("flagLoginFirst", "yes");
										Intent intent = new Intent(mActivity, LoginActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
										mActivity.startActivity(intent);
									}
								});
				// The dialog cannot be dismissed without pressing its button, so the only way out
				// is the jump to LoginActivity.
				tipDialog.getDialog().setCancelable(false);
				tipDialog.getDialog().setCanceledOnTouchOutside(false);
				// Resets the 9999 guard even on this early return; otherwise reconnectTcp would
				// never send another reconnect request.
				if (requestType == 9999) {
					isRequested = true;
				}
				return;//如果因为token而走这里，则不需要走下面的处理
			}
		} catch (Exception e) {
		}
		switch (requestType) {
			case 9988:
				break;
			case 9999://重连请求回调
				isRequested = true;// 修改变量表明已经返回请求，接收下次请求
				break;
			// Only types 9988 and 9999 are login replies; any other request type is ignored here.
			default:
				return;
		}
		LoginResultModel lrm = Utils.jsonStringToEntity(data, LoginResultModel.class);
		if (lrm == null) {
			// An unparseable login reply is handled like a network error: 9988 re-arms the check
			// alarm and 9999 clears the guard.
			onErrorResponse(data, requestType);
			return;
		}
		if ("200".equals(lrm.getResult())) {
			// Saves the heartbeat host and port, token and system ids before startHeartTcp or
			// setCheckAlarm runs, so those calls can read the fresh values.
			SharedUtil.saveString("t_host", lrm.getHeartbeatIp());
			SharedUtil.saveInt("t_port", lrm.getHeartbeatPort());
			SharedUtil.saveString("token", lrm.getToken());
			SharedUtil.saveString("system_ids", lrm.getSystemIds());
			if (requestType == 9999) {
				YiDaApplication.getAppInstance().startHeartTcp();
			} else {
				YiDaApplication.getAppInstance().setCheckAlarm();
			}

		} else {
			if ("207".equals(lrm.getResult())
					|| "208".equals(lrm.getResult())) {// 手机账号在其它地方登录
				// Stops the check alarm before asking the user to log in again, so it does not
				// keep firing while the account is in use elsewhere.
				YiDaApplication.getAppInstance().cancleCheckAlarm();
				CommonAlertDialog tipDialog = DialogUtil
						.showAlertDialogHideCancle(
								mActivity,
								mActivity.getResources().getString(R.string.dialog_title_prompt),
								mActivity.getResources().getString(R.string.account_error_must_login),
								mActivity.getResources()
										.getString(R.string.dialog_btn_sure),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										SharedUtil.saveString("flagLoginFirst", "yes");
										Intent intent = new Intent(mActivity, LoginActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
										mActivity.startActivity(intent);
									}
								});
				tipDialog.getDialog().setCancelable(false);
				tipDialog.getDialog().setCanceledOnTouchOutside(false);
			} else if (requestType == 9988) {
				YiDaApplication.getAppInstance().setCheckAlarm();
			}
		}
	}

	@Override
	public void onErrorResponse(String message, int requestType) {
		// Mirrors onResponse: 9988 keeps the alarm going and 9999 frees the reconnect guard; other
		// types are ignored.
		switch (requestType) {
			case 9988:
				YiDaApplication.getAppInstance().setCheckAlarm();
				break;
			case 9999:
				isRequested = true;
				break;
		}

	}

	/**
	 * 跳转到另一个activity中
	 *
	 * @param currentAct 当前的activity
	 * @param newActCls
	 * @param isFinish   是否关闭当前的activity
	 */
	public void startBaseActivity(Activity currentAct, Class<?> newActCls,
								  boolean isFinish) {
		// Does nothing when either argument is null; finish runs after startActivity so the new
		// screen opens before the current one closes.
		if (currentAct != null && newActCls != null) {
			Intent intent = new Intent(currentAct, newActCls);
			currentAct.startActivity(intent);
			if (isFinish) {
				currentAct.finish();
			}
		}
	}

	/**
	 * 发送通知栏信息
	 */
	public void sendClueNotify(Context context, String title, String contentText) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (mNotificationManager != null) {
			//创建一个NotificationCompat.Builder对象
			NotificationCompat.Builder
					mBuilder = new NotificationCompat.Builder(mActivity);
			mBuilder
					.setContentTitle(title)
					.setContentText(contentText)
					.setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
					.setTicker("来自云警APP的消息")
					.setWhen(System.currentTimeMillis())
					.setPriority(Notification.PRIORITY_DEFAULT)//设置该通知优先级
					.setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
					.setDefaults(Notification.DEFAULT_VIBRATE)//使用用户默认设置的振动效果
					.setSmallIcon(R.drawable.launcher);//设置通知小ICON
			// Tapping the notification reopens the class of whichever activity MActivityManager
			// reports as current; SINGLE_TOP reuses it if it is already on top.
			Intent resultIntent = new Intent(mActivity, MActivityManager.getAppManager().currentActivity().getClass());
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			// FLAG_UPDATE_CURRENT with request code 0 updates the existing PendingIntent's intent
			// instead of creating another one.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(
					mActivity, 0, resultIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);

			Notification notify = mBuilder.build();
			// Fixed id 100, so each new notification replaces the previous one;
			// cancleNoticeByNoticeId(100) removes it.
			mNotificationManager.notify(100, notify);

		}
	}

	/**
	 * 取消某一个id的通知
	 *
	 * @param noticeId
	 */
	public void cancleNoticeByNoticeId(int noticeId) {
		NotificationManager mNotificationManager = (NotificationManager) mActivity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager != null) {
			mNotificationManager.cancel(noticeId);
		}

	}

	public PendingIntent getDefalutIntent(int flags) {
		// Request code 1 and an empty Intent; the flags argument goes straight to
		// PendingIntent.getActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(mActivity,
				1,
				new Intent(), flags);
		return pendingIntent;

	}

	/**
	 * 此处设置只发送一次请求，是因为只有一个activity进行重连请求
	 * 重连tcp
	 *
	 * @param reconnectTimes 请求类型
	 */
	public void reconnectTcp(int reconnectTimes) {
		// 9988 always sends; 9999 sends only when isRequested is true and clears it, so two calls
		// before a reply send just one request, and every reply path in onResponse or
		// onErrorResponse sets it back.
		switch (reconnectTimes) {
			case 9988:
				requestLogin(reconnectTimes);
				break;
			case 9999:
				if (isRequested) {
					isRequested = false;

					requestLogin(reconnectTimes);
				}

				break;
		}
	}

	private void requestLogin(int reconnectTimes) {
		// Account and password are read from stored values under the keys timeOut and netName; the
		// JSON is passed through StringUtil.toSec before posting, and reconnectTimes is the
		// request type the reply is routed by.
		LoginReqModel lm = new LoginReqModel();
		lm.setAccount(SharedUtil.getString("timeOut"));
		lm.setPassword(SharedUtil.getString("netName"));
		lm.setAppCode("ePolice");
		String data = Utils.entityToJsonString(lm);
		mServerRequestManager
				.makePostRequest(
						WebServiceConstant
								.getHttpAuthMethordStr("edaLogin.do?method=loginMember"),
						StringUtil.toSec(data),
						reconnectTimes);
	}
}
