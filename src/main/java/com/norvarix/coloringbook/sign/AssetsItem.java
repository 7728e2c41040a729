package com.norvarix.coloringbook.sign;

/**
 * A quantity of one game asset, granted by a gift, a claim or a shop row: type 1 hint, 2 bucket,
 * 3 diamond (video token), 4 ad removal; discount is the shop row's badge text, if any.
 */
public class AssetsItem {
    private int type;
    private int quantity;
    private String discount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
