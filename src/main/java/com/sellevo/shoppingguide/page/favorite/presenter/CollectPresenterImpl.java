/*
 * Keeps the favourites list, the set of selected ids and the edit flag, and the list adapter reads
 * all three when it binds rows. loadData checks sign-in and then requests "favorites". The
 * showGoods callback replaces the list, updates both counts, clears the selection and closes the
 * loading state. onClick handles the manage toggle, the two selection boxes, reload and delete. A
 * delete request also reports back through showGoods, so its reply list becomes the shown list.
 */
package com.sellevo.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app793963.R;
import com.google.gson.reflect.TypeToken;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.NormGoodsBean;
import com.sellevo.shoppingguide.network.ApiClient;
import com.sellevo.shoppingguide.page.favorite.CollectView;
import com.sellevo.shoppingguide.util.common.LoginChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Drives the favourites tab: the signed-in user's favourites and their counts, edit mode with the
 * all / invalid check boxes, and deleting the selected goods through the API.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {

    /**
     * Gson target type for "data", used for both the load reply and the delete reply.
     */
    private static final Type GOODS = new TypeToken<List<NormGoodsBean>>() { }.getType();

    private final CollectView view;
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Ids of the selected goods. A LinkedHashSet keeps the order of selection and drops
     * duplicates, so each id is joined only once when deleting.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    /**
     * Switched by the manage button; rows show their check box only while this is true.
     */
    private boolean editing;

    private final RecyclerView.Adapter<ViewHolder> adapter = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_collect, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NormGoodsBean goods = goodsList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.collect_item_title)).setText(goods.getTitle());
            ((TextView) item.findViewById(R.id.collect_item_price)).setText(item.getContext()
                    .getString(R.string.goods_price, String.format(Locale.US, "%.2f", goods.getPrice())));
            // The invalid marker follows the coupon end time of each goods item.
            item.findViewById(R.id.collect_item_state).setVisibility(goods.isInvalid() ? View.VISIBLE : View.GONE);
            CheckBox check = (CheckBox) item.findViewById(R.id.collect_item_check);
            check.setVisibility(editing ? View.VISIBLE : View.GONE);
            // The row's box only mirrors the selected set; since it is not clickable, selection
            // changes only through the all and invalid boxes.
            check.setChecked(selected.contains(goods.getId()));
            check.setClickable(false);
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    };

    private final ApiClient.Callback<List<NormGoodsBean>> showGoods = new ApiClient.Callback<List<NormGoodsBean>>() {
        @Override
        public void onSuccess(List<NormGoodsBean> goods) {
            // The reply replaces the list rather than adding to it.
            goodsList.clear();
            goodsList.addAll(goods);
            // Counts goods whose coupon has ended: with 5 goods, 2 of them ended, the labels read
            // 5 and 2.
            int invalid = 0;
            for (NormGoodsBean item : goods) {
                invalid += item.isInvalid() ? 1 : 0;
            }
            view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
            view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
            // Unchecking the all box and then calling select clears the selection and unchecks the
            // invalid box, so nothing is selected after any load.
            view.getCheckboxCollectAll().setChecked(false);
            select(view.getCheckboxCollectAll(), view.getCheckboxCollectInvalid(), false);
            finish(View.GONE);
        }

        @Override
        public void onFailure(String message) {
            // On failure the old list stays in place, and the error layout is shown over it.
            finish(View.VISIBLE);
        }
    };

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // A grid with one column, so the favourites appear as a single-column list.
        view.getRecyclerGoodsList().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 1));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnClickListener(this);
        view.getCheckboxCollectInvalid().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
    }

    @Override
    public void loadData(int mode) {
        // When signed out, the not-signed-in layout is shown and no request is made.
        boolean login = LoginChecker.isLogin(view.getHostActivity());
        view.getLinearNotLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        if (!login) {
            return;
        }
        // Only mode 70002 shows the loading layout; any other mode relies on the swipe refresh
        // indicator, which finish stops.
        if (mode == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // The signed-in user's name is sent as the "user" parameter.
        ApiClient.get("favorites", GOODS, showGoods, "user", AppPrefs.getUserName());
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the view's getters.
        if (v == view.getLinearCollectManage()) {
            editing = !editing;
            int shown = editing ? View.VISIBLE : View.GONE;
            view.getTvCollectManage().setText(editing ? R.string.collect_done : R.string.collect_manage);
            view.getLinearCollectDelete().setVisibility(shown);
            view.getLinearAllCbx().setVisibility(shown);
            view.getLinearInvalidCbx().setVisibility(shown);
            // Rebinding every row shows or hides its check box to match the new mode.
            adapter.notifyDataSetChanged();
        } else if (v == view.getCheckboxCollectAll()) {
            select(view.getCheckboxCollectAll(), view.getCheckboxCollectInvalid(), false);
        } else if (v == view.getCheckboxCollectInvalid()) {
            select(view.getCheckboxCollectInvalid(), view.getCheckboxCollectAll(), true);
        } else if (v == view.getBtnErrorReload()) {
            loadData(70002);
        } else if (selected.isEmpty()) { // the rest: the delete bar
            // An empty selection only shows a toast; no request is sent.
            Toast.makeText(view.getHostActivity(), R.string.collect_none_selected, Toast.LENGTH_SHORT).show();
        } else {
            // Selected ids 3 and 7 are sent as ids=3%2C7. No loading layout is shown, and the
            // reply goes through showGoods like a load.
            ApiClient.get("favorites/delete", GOODS, showGoods, "user", AppPrefs.getUserName(),
                    "ids", TextUtils.join(",", selected));
        }
    }

    /** Selects all (or the invalid) items while the box is checked, else none; unchecks the other box. */
    private void select(CheckBox box, CheckBox other, boolean invalidOnly) {
        // Unchecking the other box means at most one of the two is checked at a time.
        other.setChecked(false);
        selected.clear();
        for (NormGoodsBean goods : goodsList) {
            // isChecked already reflects the click. With the invalid box checked, goods A still
            // valid and goods B ended, only B's id is selected.
            if (box.isChecked() && (!invalidOnly || goods.isInvalid())) {
                selected.add(goods.getId());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the request on both outcomes: it hides loading, sets the error layout (GONE on
     * success, VISIBLE on failure) and stops the swipe refresh.
     */
    private void finish(int errorVisibility) {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(errorVisibility);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
