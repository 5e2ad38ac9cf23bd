package com.solradex.aik.bean;

/**
 * One card of the matching (连线) game.
 */
public class lxBean {

    /**
     * "1" 文字, "2" 图片.
     */
    private String type;
    private String value;
    /**
     * Index of the pair this card belongs to.
     */
    private int position;

    public lxBean(String type, String value, int position) {
        this.type = type;
        this.value = value;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
