package com.dralatec;

import android.support.v4.app.Fragment;

/**
 * A page of a pager that loads its content only when its host says the page is chosen.
 */
public abstract class LazyFragment extends Fragment {
}
