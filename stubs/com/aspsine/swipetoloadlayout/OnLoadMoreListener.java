// Stand-in, written for this project, for the load-more listener of the third-party
// SwipeToLoadLayout library, which is not served as a jar.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
