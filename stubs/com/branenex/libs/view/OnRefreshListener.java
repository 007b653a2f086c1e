// Stand-in for the maker's list library: what a pull-to-refresh list calls on a pull down (onRefresh) or at its end (onLoadMore).
package com.branenex.libs.view;

public interface OnRefreshListener {
    void onRefresh();

    void onLoadMore();
}
