// Stand-in, written for this project, for the item-click listener of the third-party
// ConvenientBanner library (OnItemClickListener, obfuscated as "a_2" in this build), which cannot be had as a jar.
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
