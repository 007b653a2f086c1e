// Stand-in for the maker's list library: the refresh / load-more listener under its older name.
package com.branenex.libs.view;

public interface AbOnListViewListener extends OnRefreshListener {
}
