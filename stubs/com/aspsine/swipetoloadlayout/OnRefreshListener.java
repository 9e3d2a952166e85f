// Stand-in, written for this project, for the refresh listener of the third-party
// SwipeToLoadLayout library (com.aspsine.swipetoloadlayout.OnRefreshListener), which cannot be had as a jar.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
