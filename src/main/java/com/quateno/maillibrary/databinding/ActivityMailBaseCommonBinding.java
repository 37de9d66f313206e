/*
 * Binds the common activity layout to a BaseCommonActivity presenter. The constructor maps the
 * layout's views into fields, including a nested progress-layout binding, and setPresenter sets a
 * dirty bit and schedules a rebind. On rebind, executeBindings takes and clears mDirtyFlags under
 * the lock. When the presenter bit or the full-refresh bit is set, it wraps the presenter in two
 * reusable click listeners and attaches them to the left icon, the right icon and the right title
 * text. Invalidation, pending checks and execution are all forwarded to the included binding, and
 * changes reported by that binding set a bit of their own.
 */
package com.quateno.maillibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;

public class ActivityMailBaseCommonBinding extends ViewDataBinding {
    /**
     * Describes the single included layout. The static block builds it so that mapBindings places
     * the nested progress binding in slot 5, under the parent view in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends views that have ids but no binding tags to slots 6 to 8, so mapBindings finds them by
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCommonTitleLeft;
    @NonNull
    public final ImageView ivCommonTitleRight;
    @NonNull
    public final LinearLayout llContentView;
    @Nullable
    public final MailProgressLayoutBinding include;
    /**
     * Null until setPresenter runs; while it is null, executeBindings removes the click listeners
     * from the three title views.
     */
    @Nullable
    private BaseCommonActivity mPresenter;
    /**
     * Listener wrappers created on the first pass that has a non-null presenter, then reused by
     * repointing them with setValue.
     */
    private OnClickListenerImpl mPresenterOnClickLeftAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickRightAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is a change in the included binding, 0x2 a new presenter and 0x4 a full refresh.
     * Starting at -1 sets every bit, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCommonTitle;
    @NonNull
    public final TextView tvCommonTitleRight;

    public ActivityMailBaseCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot for the included binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 9 slots: tagged views go to their tag index, id-only
        // views go to the index from sViewsWithIds, and the included binding goes to slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.include = (MailProgressLayoutBinding) bindings[5];
        // Links the nested binding to this one as its container.
        setContainedBinding(this.include);
        this.ivCommonTitleLeft = (ImageView) bindings[1];
        // Clears the binding tag from the view now that a field holds it.
        this.ivCommonTitleLeft.setTag(null);
        this.ivCommonTitleRight = (ImageView) bindings[2];
        this.ivCommonTitleRight.setTag(null);
        this.llContentView = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout) bindings[4];
        this.rlContent.setTag(null);
        this.toolbar = (Toolbar) bindings[6];
        this.tvCommonTitle = (TextView) bindings[7];
        this.tvCommonTitleRight = (TextView) bindings[3];
        this.tvCommonTitleRight.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside the 0x6 mask tested in executeBindings, so a full invalidation
                // rebinds the listeners even if the presenter never changed.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well; otherwise its views would keep stale values.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work also counts, because it runs inside this binding's
        // pass.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 3 is the presenter; any other id is ignored and reported as not set.
            if (3 == variableId) {
                setPresenter((BaseCommonActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPresenter(@Nullable BaseCommonActivity Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is set before the rebind is requested, so the next executeBindings
            // sees the change.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 3, the same id that setVariable maps to the presenter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BaseCommonActivity getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((MailProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. That bit lies outside the 0x6 mask, so it triggers a pass
     * without rebuilding the listeners.
     */
    private boolean onChangeInclude(MailProgressLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener presenterOnClickLeftAndroidViewViewOnClickListener = null;
        BaseCommonActivity presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickRightAndroidViewViewOnClickListener = null;
        // Swaps the flags for zero under the lock, so a change that arrives during this pass sets
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Tests bits 0x2 and 0x4. For example, after the constructor the flags are 0x4, and 0x4 &
        // 0x6 = 0x4 is nonzero, so the listeners are built.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter both listener locals stay null, and the assignments below
                // remove the views' listeners.
                if (presenter != null) {
                    // read presenter::onClickLeft
                    if (mPresenterOnClickLeftAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickLeftAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself for a non-null presenter, so one object
                    // serves every later presenter.
                    presenterOnClickLeftAndroidViewViewOnClickListener = mPresenterOnClickLeftAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickRight
                    if (mPresenterOnClickRightAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterOnClickRightAndroidViewViewOnClickListener = mPresenterOnClickRightAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivCommonTitleLeft.setOnClickListener(presenterOnClickLeftAndroidViewViewOnClickListener);
            this.ivCommonTitleRight.setOnClickListener(presenterOnClickRightAndroidViewViewOnClickListener);
            // The right icon and the right title text share one listener, so both call
            // onClickRight.
            this.tvCommonTitleRight.setOnClickListener(presenterOnClickRightAndroidViewViewOnClickListener);
        }
        // Runs the nested layout's pending bindings after this binding's own.
        executeBindingsOn(include);
    }
    /**
     * Forwards clicks to onClickLeft on the held presenter; setValue returns null for a null
     * presenter, so no listener is attached in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BaseCommonActivity value;
        public OnClickListenerImpl setValue(BaseCommonActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLeft(view); 
        }
    }
    /**
     * Same as the left wrapper, but forwards clicks to onClickRight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BaseCommonActivity value;
        public OnClickListenerImpl1 setValue(BaseCommonActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClickRight(view); 
        }
    }
    /* flag mapping

        flag 0 (0x1L): include
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static ActivityMailBaseCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailBaseCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding and attaches the view to root
        // only when attachToRoot is true.
        return (ActivityMailBaseCommonBinding)DataBindingUtil.<ActivityMailBaseCommonBinding>inflate(inflater, com.dralatec.R.layout.activity_mail_base_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMailBaseCommonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailBaseCommonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the view is left unattached.
        return bind(inflater.inflate(com.dralatec.R.layout.activity_mail_base_common, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMailBaseCommonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMailBaseCommonBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before a
        // binding is built.
        if (!"layout/activity_mail_base_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMailBaseCommonBinding(bindingComponent, view);
    }
    static {
        // 9 is the slot count, matching the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 4 includes the progress layout, and that layout's binding goes to slot
        // 5.
        sIncludes.setIncludes(4, 
            new String[] {"mail_progress_layout"},
            new int[] {5},
            new int[] {R.layout.mail_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_common_title, 7);
        sViewsWithIds.put(R.id.ll_content_view, 8);
    }
}
