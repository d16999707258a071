/*
 * Callback interface reporting the position of a clicked item.
 */
package com.lantenix.base;

public interface OnItemClickListener {
    void onItemClick(int position);
}
