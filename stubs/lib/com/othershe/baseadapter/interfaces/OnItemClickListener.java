// Stand-in for othershe's BaseAdapter (not served by any registry): a click on a data row.
package com.othershe.baseadapter.interfaces;

import com.othershe.baseadapter.ViewHolder;

public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder holder, T data, int position);
}
