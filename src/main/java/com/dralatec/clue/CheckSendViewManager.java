/*
 * Base class for the clue views. It holds the request model in a static field, so every instance
 * shares one CheckRequestModel until toPlaceDetail clears it, and the next constructor then
 * creates a fresh one. It also supplies a radio-value lookup and navigation helpers.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.dralatec.BaseViewManager;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.clue.CheckRequestModel;

class CheckSendViewManager extends BaseViewManager implements RadioGroup.OnCheckedChangeListener {
    protected static CheckRequestModel mData;

    CheckSendViewManager(FragmentActivity activity) {
        super(activity);
        if (null == mData) {
            mData = new CheckRequestModel();
        }
    }

    protected CheckRequestModel getData() {
        return mData;
    }

    /**
     * Empty default; subclasses override it to handle their own groups.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    String getCheckedValue(RadioGroup group, int checkedId) {
        // The stored value is the checked button's content description, so checkedId must be a
        // button inside group.
        return String.valueOf(group.findViewById(checkedId).getContentDescription());
    }

    private void recycleData() {
        if (null != mData) {
            mData = null;
        }
    }

    void toPlaceDetail() {
        recycleData();
        Intent intent = new Intent(mActivity, PlaceDetailsActivity.class);
        // Brings an existing place-details screen to the front and closes the screens above it,
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
    }

    void toActivity(Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mActivity.startActivity(intent);
    }
}
