/*
 * A best-selling item from JSON; the price is kept as text and shown as it is, with no number
 * parsing.
 */
package com.app.raine.tangping.bean;

/**
 * 热销商品
 */
public class RexiaoGood {
    private String skuName;
    private String price;
    private String imageUrl;

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
