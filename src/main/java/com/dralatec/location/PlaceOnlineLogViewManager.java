/*
 * Builds the online log screen for one place. It reads the place from the "place" intent extra,
 * shows its name, and feeds one shared list into the pull-to-refresh layout through an
 * OnlineLogAdapter. For request type 1, a response is decrypted and parsed, the page counter moves
 * forward, and the list is either replaced or extended, depending on the layout's current state.
 * The success path and the error path both close the progress indicator and end the layout's
 * loading state.
 */
package com.dralatec.location;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.PlaceOnlineLogModel;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaceOnlineLogViewManager extends BaseViewManager {

	private PullRefreshLayout mPullRefreshLayout;// 上下拉动刷新

	/**
	 * The next page to request. It starts at 1, goes up after each successful parse, and the
	 * activity resets it to 1 on refresh.
	 */
	protected int mCurrentPage = 1;// 当前页

	private OnlineLogAdapter mAdapter;
	private PlaceDetailsResult mPlace;
	/**
	 * The same list instance is cleared and refilled, and it is the one handed to the adapter.
	 */
	private ArrayList<PlaceOnlineLogModel> mOnLineLogList = new ArrayList<PlaceOnlineLogModel>();

	public PlaceOnlineLogViewManager(FragmentActivity activity) {
		super(activity);
		setContentLayout(R.layout.activity_online_log);
	}

	@Override
	public void initUI(View contentView) {
		super.initUI(contentView);
		setTitle("在线日志信息");

		mPlace = (PlaceDetailsResult) mActivity.getIntent().getSerializableExtra("place");

		if (mPlace != null) {
			TextView tvPlaceName = (TextView) contentView.findViewById(R.id.tv_place_name);
			tvPlaceName.setText(StringUtil.parseObject2String(mPlace.getPlaceName()));
		}

		mPullRefreshLayout = (PullRefreshLayout) contentView.findViewById(R.id.layout_online_log);

		// The first call creates the adapter over the still empty list.
		notifyAdapter();
	}

	/**
	 * Creates and attaches the adapter once; later calls give the same list back to it so it
	 * redraws.
	 */
	private void notifyAdapter() {
		if (mAdapter == null) {
			mAdapter = new OnlineLogAdapter(mActivity, mOnLineLogList);
			mPullRefreshLayout.setAdapter(mAdapter);
		} else {
			mAdapter.setOnlineLogList(mOnLineLogList);
		}
	}

	@Override
	public void onResponse(Object response, int requestType) {
		super.onResponse(response, requestType);
		dissmissProgress();

		// Called before parsing, so the loading indicator also ends when the response turns out to
		// be a failure.
		mPullRefreshLayout.loadComplete();
		switch (requestType) {
			case 1:

				String res = StringUtil.getDecrypt(String.valueOf(response));

				PlaceOnlineLogModel result = Utils.jsonStringToEntity(res, PlaceOnlineLogModel.class);
				// A failed parse leaves mCurrentPage unchanged, so the next load asks for the same
				// page again.
				if ((result == null) || (!result.resultSuccess())) {
					Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
					return;
				}
				// For example, a successful page 1 moves the counter to 2, and the next load-more
				// requests page 2.
				mCurrentPage++;
				List<PlaceOnlineLogModel> placeDetailsResults = result.getData();
				switch (mPullRefreshLayout.getCurrentState()) {
					// An initial load or a refresh replaces the list. An empty result shows a
					// no-data toast; otherwise the list scrolls back to the top.
					case REFRESH:
					case NORMAL:
						clearData();

						if ((placeDetailsResults == null) || (placeDetailsResults.size() == 0)) {
							Toasts.longToast(mActivity, "暂无数据");
						} else {
							mPullRefreshLayout.setSelection(0);
						}
						break;
					// A load-more appends to the list. An empty page switches the footer to its
					// no-more state, although the counter was still raised.
					case LOAD:
						if ((placeDetailsResults == null) || (placeDetailsResults.size() == 0)) {
							mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
							mPullRefreshLayout.setFooterNomoreView();
						}
						break;
				}

				// Null data adds nothing, but the adapter is still notified, so a list cleared
				// above shows as empty.
				if (placeDetailsResults != null) {
					mOnLineLogList.addAll(placeDetailsResults);
				}

				notifyAdapter();
				break;
		}
	}

	@Override
	public void onErrorResponse(String response, int requestType) {
		super.onErrorResponse(response, requestType);
		dissmissProgress();

		mPullRefreshLayout.loadComplete();
		Toasts.shortToast(mActivity.getResources().getString(R.string.fail_need_reload));
	}

	public void clearData() {
		if (mOnLineLogList != null) {
			mOnLineLogList.clear();
		}
	}

	public PullRefreshLayout getPullRefreshLayout() {
		return mPullRefreshLayout;
	}

	public String getPlaceCode() {
		// Returns an empty string when no place extra was supplied.
		return mPlace != null ? mPlace.getPlacecode() : "";
	}
}
