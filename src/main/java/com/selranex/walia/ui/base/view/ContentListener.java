package com.selranex.walia.ui.base.view;

/**
 * The selection arrives as an Object, so implementers cast it themselves.
 */
public interface ContentListener {

    /**
     * item selected
     * @param index the selected item
     */
    void onItemSelected(Object index);

    /**
     * on refresh
     */
    void onRefresh();
}
