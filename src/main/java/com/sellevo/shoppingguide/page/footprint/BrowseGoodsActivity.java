/*
 * Shows the stored footprint goods in a two-column grid. The list is read again on every resume,
 * so goods opened elsewhere appear when the user comes back, and an empty view replaces the list
 * when there are none.
 */
package com.sellevo.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.NormGoodsBean;
import com.sellevo.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The footprint: the goods the user opened, newest first.
 */
public class BrowseGoodsActivity extends Activity {

    /**
     * Created with the activity and attached in onCreate; onResume gives it the goods.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        RecyclerView list = (RecyclerView) findViewById(R.id.browse_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read from preferences each time, already newest first, so no sorting is needed here.
        List<NormGoodsBean> footprints = AppPrefs.getFootprints();
        adapter.setGoods(footprints);
        // The empty view is shown only when no goods have been opened yet.
        findViewById(R.id.browse_empty).setVisibility(footprints.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
