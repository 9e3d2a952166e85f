// Stand-in, written for this project, for the load-more listener of the third-party
// SwipeToLoadLayout library (OnLoadMoreListener, obfuscated as "b_2" in this build), which cannot be had as a jar.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void f_();
}
