package com.quateno.maillibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quateno.maillibrary.R;

/**
 * Binds activity_notice_recycle: the views below, found by id; no expression is bound.
 */
public class ActivityNoticeRecycleBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_down_refresh, 1);
        sViewsWithIds.put(R.id.rl_btns, 2);
        sViewsWithIds.put(R.id.btn_recycle_reback, 3);
        sViewsWithIds.put(R.id.btn_recycle_clean, 4);
    }

    @NonNull
    public final com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout pullDownRefresh;
    @NonNull
    public final android.widget.LinearLayout rlBtns;
    @NonNull
    public final android.widget.Button btnRecycleReback;
    @NonNull
    public final android.widget.Button btnRecycleClean;

    public ActivityNoticeRecycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.pullDownRefresh = (com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout) bindings[1];
        this.rlBtns = (android.widget.LinearLayout) bindings[2];
        this.btnRecycleReback = (android.widget.Button) bindings[3];
        this.btnRecycleClean = (android.widget.Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static ActivityNoticeRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.dralatec.R.layout.activity_notice_recycle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeRecycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoticeRecycleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_notice_recycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeRecycleBinding(bindingComponent, view);
    }
}
