/*
 * Loads and shows a paged list of identities linked to an account, either real (type 0) or virtual
 * (other values). The account and account type come from the host activity's intent. The type must
 * be set through setIdentityType before the view is first created, because it is sent with each
 * request, picks the response message to parse and is fixed into the adapter at that point. Only
 * type 0 loads on creation; otherwise the list waits for refreshData, which loads only while it
 * has no rows. Pull-to-refresh reloads page 1 and load-more fetches the next page.
 */
package com.dralatec.clue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.GeneratedMessageLite;
import com.garbeto.proto.QueryProto;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;
import com.quateno.superutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IdentityAssociateFragment extends Fragment implements PullRefreshListener{

	View mView;
	PullRefreshLayout mPullRefreshLayout;
	View mProgress;

	IdentityAssociateAdapter mAdapter;
	List<GeneratedMessageLite> mList = new ArrayList<>();
	int mPage = 1;
	int currentIdentityType; // 0 真实身份证， 1 虚拟身份证
	int accountType;
	String account;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(mView == null){
			mView = inflater.inflate(R.layout.fragment_warning,container,false);
			// A missing account type defaults to 0.
			accountType = getActivity().getIntent().getIntExtra(IdentityAssociateActivity.ACOUNT_TYPE,0);
			account = getActivity().getIntent().getStringExtra(IdentityAssociateActivity.ACOUNT);

			initView(mView);
			setListeners();
			// Creates the adapter over mList before any data arrives, so the list is attached at
			// once.
			notifyAdapter();
			if(currentIdentityType == 0){
				load(true);
			}
		}
		if(mView.getParent() != null){
			((ViewGroup)mView.getParent()).removeView(mView);
		}
		return mView;
	}

	private void initView(View mView){
		mPullRefreshLayout = (PullRefreshLayout)mView.findViewById(R.id.prl_warning);
		this.mProgress = mView.findViewById(R.id.layout_warning_progress);
	}

	private void setListeners(){
		mPullRefreshLayout.setListenr(this);
	}

	public void refreshData(){
		// Does nothing once rows exist, so returning to a page keeps its data and page position.
		if(mList == null || mList.size() == 0){
			mPage = 1;
			mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NORMAL);
			load(true);
		}
	}

	private void load(final boolean isShow){
		QueryProto.IdentityRequest request = QueryProto.IdentityRequest.newBuilder()
				.setCommonRequest(DefaultCommonRequest.get())
				.setPageSize(20)
				.setPageNum(mPage)
				.setAccount(StringUtil.parseObject2String(account))
				.setAccountType(accountType)
				.setAssociateType(currentIdentityType)
				.build();

		HttpProtoHelper.take()
                .url(WebServiceConstant.getIsecNewPathMethordStr())
				.service("")
				.params(request.toByteArray())
				.execute(new HttpProtoHelper.HandleResult() {
					@Override
					public void onBeforeRequest() {
						if (isShow)
							mProgress.setVisibility(View.VISIBLE);
					}

					@Override
					public void onSuccess(int code, byte[] body) {
						loadFinish();
						try {
							// The response message is chosen by the same type as the adapter's
							// cast, so the elements added to mList match what getView expects.
							List list = null;
							if (currentIdentityType == 0) {
								//实名身份
								QueryProto.RealIdentityResponse response = QueryProto.RealIdentityResponse.parseFrom(body);
								list = response.getRealIdentityList();
							} else {
								//虚拟身份
								QueryProto.VirtualIdentityResponse response = QueryProto.VirtualIdentityResponse.parseFrom(body);
								list = response.getVirtualIdentityList();
							}
							// Advances even on an empty page; for example, after page 3 answers,
							// the next load-more asks for page 4.
							mPage++;
							switch (mPullRefreshLayout.getCurrentState()) {
								case NORMAL:
								case REFRESH:
									// The same list instance is cleared and refilled in place, so
									// the adapter, which holds this reference, shows the new rows
									// once notifyAdapter tells it.
									mList.clear();
									if (list == null || list.size() == 0) {
										ToastUtils.showShortToast(R.string.common_nodata);
									}
									break;
								case LOAD:
									if (list == null || list.size() == 0) {
										mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
										mPullRefreshLayout.setFooterNomoreView();
									}
									break;
							}
							if (list != null) {
								mList.addAll(list);
							}
							// The adapter already holds mList, so this only redraws.
							notifyAdapter();

						} catch (Exception e) {
							e.printStackTrace();
							ToastUtils.showShortToast(R.string.fail_need_reload);
						}
					}


					@Override
					public void onFailure() {
						loadFinish();
						ToastUtils.showShortToast(R.string.fail_need_reload);
					}
				});



	}

	@Override
	public void onRefresh() {
		// Restarting at page 1; the response replaces the rows only if the layout then reports
		// NORMAL or REFRESH.
		mPage = 1;
		load(false);
	}

	@Override
	public void onLoadMore() {
		load(false);
	}

	@Override
	public void onItemClick(int position) {

	}

	/**
	 * Creates the adapter on the first call, with the type current at that moment; later calls
	 * pass the same list and only trigger a redraw.
	 */
	private void notifyAdapter(){
		if(mAdapter == null){
			mAdapter = new IdentityAssociateAdapter(mList,currentIdentityType);
			mPullRefreshLayout.setAdapter(mAdapter);
		}else{
			mAdapter.setIdentityAssociateList(mList);
		}
	}

	private void loadFinish(){
		mProgress.setVisibility(View.GONE);
		mPullRefreshLayout.loadComplete();
	}

	/**
	 * Must run before onCreateView; a later change alters requests and parsing but not the
	 * adapter's row layout.
	 */
	public void setIdentityType(int identityType) {
		this.currentIdentityType = identityType;
	}
}
