/*
 * Home screen payload: a list of banners and two product lists, trial_products and
 * system_products, which Gson parses into the nested BannersBean and ProductsBean types. A list is
 * null, not empty, when its key is missing from the JSON. Of the three types only ProductsBean is
 * Serializable, so a single product can go into a Bundle but a banner or the whole payload cannot.
 */
package com.solradex.aik.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean {

    private List<BannersBean> banners;
    private List<ProductsBean> trial_products;
    private List<ProductsBean> system_products;

    /**
     * Returns the parsed list as it is, so callers check it for null before iterating.
     */
    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public List<ProductsBean> getTrial_products() {
        return trial_products;
    }

    public void setTrial_products(List<ProductsBean> trial_products) {
        this.trial_products = trial_products;
    }

    public List<ProductsBean> getSystem_products() {
        return system_products;
    }

    public void setSystem_products(List<ProductsBean> system_products) {
        this.system_products = system_products;
    }

    /**
     * One banner: the image to show and where a tap leads, with jump_type choosing how
     * jump_content is read.
     */
    public static class BannersBean {

        private String image_url;
        /**
         * "link" opens jump_content as a web page, "product" a mini program path.
         */
        private String jump_type;
        private String jump_content;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_content() {
            return jump_content;
        }

        public void setJump_content(String jump_content) {
            this.jump_content = jump_content;
        }
    }

    /**
     * One product card. Both trial and system products use this type, and the two client-only
     * fields mark where each group's header goes.
     */
    public static class ProductsBean implements Serializable {

        private String _id;
        private String name;
        private String tag;
        private String description;
        /**
         * Prices stay strings exactly as sent, so any comparison or sum needs parsing first.
         */
        private String price;
        private String original_price;
        private String list_image;
        /**
         * titleName and showTitle are set on the client for the list headers, not sent by the server.
         */
        private String titleName;
        /**
         * Defaults to false and stays false until the client sets it, because the JSON has no such
         * key.
         */
        private boolean showTitle;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getList_image() {
            return list_image;
        }

        public void setList_image(String list_image) {
            this.list_image = list_image;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public void setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
        }
    }
}
