/*
 * Holds one product's link as a plain string, read and written through its getter and setter.
 */
package com.solradex.aik.bean;

public class ProductBean {

    private String product_link;

    public String getProduct_link() {
        return product_link;
    }

    public void setProduct_link(String product_link) {
        this.product_link = product_link;
    }
}
