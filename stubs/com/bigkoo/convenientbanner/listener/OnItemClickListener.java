// Stand-in, written for this project, for the item-click listener of the third-party
// ConvenientBanner library, which is not served as a jar.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
