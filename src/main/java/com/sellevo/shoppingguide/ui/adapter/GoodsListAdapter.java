/*
 * Shows goods in a RecyclerView, each cell bound to title, price and coupon, with both amounts
 * formatted to two decimals through string resources. setGoods replaces the whole list and redraws
 * every cell. A tap first records the goods through AppPrefs.addFootprint and then asks the system
 * to view the goods' link.
 */
package com.sellevo.shoppingguide.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793963.R;
import com.sellevo.shoppingguide.config.prefs.AppPrefs;
import com.sellevo.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Goods cells (title, price, coupon); tapping one opens its link and records it in the footprint.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    /**
     * Owned by the adapter: setGoods copies the given items in, so later changes to the caller's
     * list do not reach the adapter until setGoods runs again.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public void setGoods(List<NormGoodsBean> goods) {
        // Clearing before adding makes each call a replacement rather than an append; passing null
        // throws at addAll after the list has already been emptied.
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, money(goods.getPrice())));
        holder.coupon.setText(holder.itemView.getContext().getString(R.string.goods_coupon, money(goods.getCoupon())));
        // A new listener is set on every bind because a recycled holder's view still carries the
        // listener for the goods it showed last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footprint is recorded before the link is opened, so it is kept even if
                // starting the activity fails.
                AppPrefs.addFootprint(goods);
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(goods.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Locale.US fixes the decimal point whatever the device language; 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView coupon;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_item_title);
            price = (TextView) itemView.findViewById(R.id.goods_item_price);
            coupon = (TextView) itemView.findViewById(R.id.goods_item_coupon);
        }
    }
}
