/*
 * Binds the contacts-list layout. The constructor maps the root LinearLayout, the pull-down
 * refresh list and the confirm button into fields, and a MailContactsListActivity can be stored as
 * the handler. No view reads the handler, so executeBindings only takes and clears the dirty
 * flags. setHandler stores the value without setting a dirty bit or requesting a rebind, so
 * assigning a handler causes no extra pass.
 */
package com.quateno.maillibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.proreport.MailContactsListActivity;
import com.quateno.maillibrary.recyclerview.PullDownRecyclerLayout;

public class ActivityMailContactsListBinding extends ViewDataBinding  {

    /**
     * sIncludes stays null because the layout includes nothing; sViewsWithIds sends the two views
     * that are found by id to slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_down_refresh, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MailContactsListActivity mHandler;

    public ActivityMailContactsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means there are no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2, matching the indices
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullDownRefresh = (PullDownRecyclerLayout) bindings[1];
        setRootTag(root);
        // Sets the first dirty state and schedules the initial pass.
        invalidateAll();
    }
    /**
     * Starts at -1 so that every bit is set and hasPendingBindings returns true before the first
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final PullDownRecyclerLayout pullDownRefresh;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; nothing in this class sets the handler bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only until executeBindings next clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the handler; other ids return false and leave the handler
            // unchanged.
            if (1 == variableId) {
                setHandler((MailContactsListActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(@Nullable MailContactsListActivity Handler) {
        // Only stores the reference; no dirty bit is set and no rebind follows.
        this.mHandler = Handler;
    }
    @Nullable
    public MailContactsListActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no view depends on them, so the pass touches nothing
        // else.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping

        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityMailContactsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailContactsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding and attaches the view to root
        // only when attachToRoot is true.
        return (ActivityMailContactsListBinding)DataBindingUtil.<ActivityMailContactsListBinding>inflate(inflater, com.dralatec.R.layout.activity_mail_contacts_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMailContactsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailContactsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the view is left unattached.
        return bind(inflater.inflate(com.dralatec.R.layout.activity_mail_contacts_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMailContactsListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailContactsListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before a
        // binding is built.
        if (!"layout/activity_mail_contacts_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMailContactsListBinding(bindingComponent, view);
    }
}
