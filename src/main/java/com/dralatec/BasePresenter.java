/*
 * Keeps a data binding and the Context of its root view for presenter subclasses.
 */
package com.dralatec;

import android.content.Context;
import android.databinding.ViewDataBinding;

public class BasePresenter<T extends ViewDataBinding> {
    protected T mBinding;
    protected Context mContext;

    public BasePresenter(T binding) {
        mBinding = binding;
        mContext = mBinding.getRoot().getContext();
    }
}
