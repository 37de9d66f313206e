/*
 * Binds the feedback form layout: a ScrollView holding title and content edit fields, an image
 * list, a location row with a progress bar and a refresh icon, and a contacts-chooser row. The
 * constructor maps thirteen views that have ids into public fields, which callers use directly. An
 * AddReportActivity may be stored as the handler, but no view reads it, so executeBindings only
 * clears the dirty flags.
 */
package com.quateno.maillibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.proreport.AddReportActivity;

public class ActivityMailFeedbackBinding extends ViewDataBinding  {

    /**
     * sIncludes stays null because nothing is included; every view except the root is located by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, and the constructor reads those same indices. For example,
        // et_feedback_title goes to slot 1, which becomes etFeedbackTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback_title, 1);
        sViewsWithIds.put(R.id.et_feedback_content, 2);
        sViewsWithIds.put(R.id.ll_upload_pic, 3);
        sViewsWithIds.put(R.id.gv_feedback_imgs, 4);
        sViewsWithIds.put(R.id.ll_location, 5);
        sViewsWithIds.put(R.id.pb_retrieve_location, 6);
        sViewsWithIds.put(R.id.tv_site_record_location, 7);
        sViewsWithIds.put(R.id.iv_location_refresh, 8);
        sViewsWithIds.put(R.id.rl_choise_contacts, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.tv_choise_contacts, 11);
        sViewsWithIds.put(R.id.tv_contacts_num, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // variables
    @Nullable
    private AddReportActivity mHandler;

    public ActivityMailFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means there are no observed fields, so onFieldChange never reacts.
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 and ids 1 to 13 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etFeedbackContent = (EditText) bindings[2];
        this.etFeedbackTitle = (EditText) bindings[1];
        this.gvFeedbackImgs = (RecyclerView) bindings[4];
        this.ivArrow = (ImageView) bindings[13];
        this.ivLocationRefresh = (ImageView) bindings[8];
        this.llLocation = (LinearLayout) bindings[5];
        this.llUploadPic = (LinearLayout) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Only the root's tag is cleared, because the other views were found by id and not by a
        // binding tag.
        this.mboundView0.setTag(null);
        this.pbRetrieveLocation = (ProgressBar) bindings[6];
        this.rlChoiseContacts = (RelativeLayout) bindings[9];
        this.tvChoiseContacts = (TextView) bindings[11];
        this.tvContactsNum = (TextView) bindings[12];
        this.tvSiteRecordLocation = (TextView) bindings[7];
        // Cast to a plain View, so any widget type at that position fits.
        this.viewLine = (View) bindings[10];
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
    public final EditText etFeedbackContent;
    @NonNull
    public final EditText etFeedbackTitle;
    @NonNull
    public final RecyclerView gvFeedbackImgs;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivLocationRefresh;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout llUploadPic;
    @NonNull
    public final ProgressBar pbRetrieveLocation;
    @NonNull
    public final RelativeLayout rlChoiseContacts;
    @NonNull
    public final TextView tvChoiseContacts;
    @NonNull
    public final TextView tvContactsNum;
    @NonNull
    public final TextView tvSiteRecordLocation;
    @NonNull
    public final View viewLine;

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
        synchronized (this) {
            // True only until executeBindings next clears the flags.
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
                setHandler((AddReportActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(@Nullable AddReportActivity Handler) {
        // Only stores the reference; no dirty bit is set and no rebind follows.
        this.mHandler = Handler;
    }
    @Nullable
    public AddReportActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; no view depends on them, so the pass updates nothing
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
    public static ActivityMailFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding and attaches the view to root
        // only when attachToRoot is true.
        return (ActivityMailFeedbackBinding)DataBindingUtil.<ActivityMailFeedbackBinding>inflate(inflater, com.dralatec.R.layout.activity_mail_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMailFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the view is left unattached.
        return bind(inflater.inflate(com.dralatec.R.layout.activity_mail_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMailFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailFeedbackBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before a
        // binding is built.
        if (!"layout/activity_mail_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMailFeedbackBinding(bindingComponent, view);
    }
}
