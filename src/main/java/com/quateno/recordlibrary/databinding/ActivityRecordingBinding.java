/*
 * Gives the recording screen's layout typed view fields. The static table assigns six view ids to
 * slots in the array that mapBindings fills from the root, and the constructor casts each slot
 * into its field. bind checks the root tag before constructing, and the inflate overloads reach it
 * through bind or DataBindingUtil. Nothing is bound to variables, so the dirty flag only records
 * whether a rebind was requested.
 */
package com.quateno.recordlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateno.recordlibrary.R;
import com.quateno.recordlibrary.widgets.VoiceLineView;

public class ActivityRecordingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the six ids take slots 1 to 6 and the array size passed
    // to mapBindings is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.voice_view, 1);
    sViewsWithIds.put(R.id.recording_btn, 2);
    sViewsWithIds.put(R.id.stop_btn, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.recording_time, 5);
    sViewsWithIds.put(R.id.guideline2, 6);
  }
  // views
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final Guideline guideline2;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final ImageView recordingBtn;
  @NonNull
  public final TextView recordingTime;
  @NonNull
  public final ImageView stopBtn;
  @NonNull
  public final VoiceLineView voiceView;

  public ActivityRecordingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each cast below must match the view type at that slot in the layout, or it throws
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.guideline = (Guideline) bindings[4];
    this.guideline2 = (Guideline) bindings[6];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once matched, and setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    this.recordingBtn = (ImageView) bindings[2];
    this.recordingTime = (TextView) bindings[5];
    this.stopBtn = (ImageView) bindings[3];
    this.voiceView = (VoiceLineView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used. requestRebind schedules executeBindings, which clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored, yet true is returned for every variable id.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // No observable fields are tracked, so every change reports false.
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and reset under the lock; no expressions depend on them, so nothing else
        // happens.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Like the no-root overload below, this resolves the layout through com.dralatec.R, not this
    // package's R.
    return DataBindingUtil.<ActivityRecordingBinding>inflate(inflater, com.dralatec.R.layout.activity_recording, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.dralatec.R.layout.activity_recording, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged layout/activity_recording_0 is accepted; any other tag, including none,
    // throws.
    if (!"layout/activity_recording_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRecordingBinding(bindingComponent, view);
  }
}
