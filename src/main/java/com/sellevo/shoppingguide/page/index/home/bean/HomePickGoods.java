/*
 * Pairs a saving amount, held as a long that starts at 0, with a list of NormGoodsBean goods that
 * stays null until setList is called.
 */
package com.sellevo.shoppingguide.page.index.home.bean;

import com.sellevo.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

}
