/*
 * Holds two lists, spaces and lots, of nested data holders; every class here is Serializable so
 * the whole tree can be Java-serialized, and a list missing from the JSON stays null.
 */
package com.solradex.aik.bean;

import java.io.Serializable;
import java.util.List;

public class SplashBean implements Serializable {
    public List<SpacesBean> spaces;
    public List<LotsBean> lots;

    public static class LotsBean implements Serializable {
        public int id;
        public String name;
    }

    public static class SpacesBean implements Serializable {
        public int id;
        public int lot_id;
        public String sn;
        public String url;
        public String vehicle_plate_number;
        public String vehicle_plate_color;
        public int status;
        public int alarm_count;
        public int unhandled_event;
        public boolean overdue_status;
        public int snapshot_enable;
    }
}
