package com.sellevo.shoppingguide.model;

/**
 * A goods item as the API sends it; field names are the JSON keys.
 */
public class NormGoodsBean {

    /**
     * Field names must match the JSON keys. Renaming a field breaks parsing of both the API
     * replies and the stored footprints.
     */
    private int id;
    private String title;
    private double price;
    private double original_price;
    private double coupon;
    private int sales;
    private String link;
    /** End of the coupon, epoch seconds. */
    private long end_time;
    private int cid;
    private int sub_cid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getLink() {
        return link;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * True when the coupon has ended.
     */
    public boolean isInvalid() {
        // Converts seconds to milliseconds; end_time 1500 becomes 1,500,000 ms. A coupon that ends
        // in this very millisecond still counts as valid.
        return end_time * 1000 < System.currentTimeMillis();
    }
}
