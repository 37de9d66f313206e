/*
 * Gives the media player fragment's layout typed fields for its name label, play button, seek bar,
 * duration label, running-time label and one more text view. A static id table gives each of the
 * six views a slot, and the constructor reads those slots from the mapBindings result. bind
 * rejects roots with the wrong layout tag, and the inflate overloads reach the constructor through
 * bind or DataBindingUtil. No variables or expressions are bound, so the dirty-flag methods only
 * track whether a rebind was asked for.
 */
package com.quateno.recordlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quateno.recordlibrary.R;

public class FragmentMediaPlayerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. The six ids take slots 1 to 6, after the root's slot 0.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.record_name_tv, 1);
    sViewsWithIds.put(R.id.play_btn, 2);
    sViewsWithIds.put(R.id.play_seek, 3);
    sViewsWithIds.put(R.id.duration_tv, 4);
    sViewsWithIds.put(R.id.run_time_tv, 5);
    sViewsWithIds.put(R.id.textView, 6);
  }
  // views
  @NonNull
  public final TextView durationTv;
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final ImageView playBtn;
  @NonNull
  public final SeekBar playSeek;
  @NonNull
  public final TextView recordNameTv;
  @NonNull
  public final TextView runTimeTv;
  @NonNull
  public final TextView textView;

  public FragmentMediaPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 counts the root plus six views. Every cast below depends on the layout holding that view
    // type at that slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.durationTv = (TextView) bindings[4];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag here and calling setRootTag below replace the layout marker with a link to
    // this binding.
    this.mboundView0.setTag(null);
    this.playBtn = (ImageView) bindings[2];
    this.playSeek = (SeekBar) bindings[3];
    this.recordNameTv = (TextView) bindings[1];
    this.runTimeTv = (TextView) bindings[5];
    this.textView = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 0x1, then asks for a rebind that will run executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means invalidateAll or the initial all-ones value has not yet been
      // consumed by a rebind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any variable id is accepted and ignored, always returning true.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The switch has no cases, so no field change ever triggers a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing under the lock marks the rebind done; no view is updated from these
        // flags.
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
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout is resolved through the com.dralatec R class rather than this package's R.
    return DataBindingUtil.<FragmentMediaPlayerBinding>inflate(inflater, com.dralatec.R.layout.fragment_media_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent or attaching, then passes the new root to bind for the tag check.
    return bind(inflater.inflate(com.dralatec.R.layout.fragment_media_player, null, false), bindingComponent);
  }

  @NonNull
  public static FragmentMediaPlayerBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaPlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root not tagged layout/fragment_media_player_0 throws, including a view with no tag at
    // all.
    if (!"layout/fragment_media_player_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMediaPlayerBinding(bindingComponent, view);
  }
}
