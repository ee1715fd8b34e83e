/*
 * Groups string tags with a lookup that turns a staff-type tag into the drawable resource id for
 * its map marker.
 */
package com.dravevel.common;

import com.dravevel.scenic.ylq.R;

public class TagConstant {
    /**
     * These four tags are declared here but not read anywhere in this file.
     */
    public static final String WPGL_ZXZ    = "wpglzxz";
    public static final String WPGL_DZP    = "wpgldzp";
    public static final String WPGL_DSP    = "wpgldsp";
    public static final String WPGL_YJS    = "wpglyjs";

    /**
     * Only these four staff tags are recognised by getMarkerByType below.
     */
    public static final String ELE_PERSION_TAG_SECURITY     = "security";
    public static final String ELE_PERSION_TAG_MANAGER     = "manager";
    public static final String ELE_PERSION_TAG_CLEANING     = "cleaning";
    public static final String ELE_PERSION_TAG_OTHER     = "other";

    /**
     * Compares type against each tag in turn and returns the matching drawable, for example
     * "cleaning" gives map_icon03. Any other string falls back to a mipmap avatar icon. A null
     * type throws NullPointerException, because equals is called on it.
     */
    public static Integer getMarkerByType(String type) {
        if (type.equals(ELE_PERSION_TAG_MANAGER)) {
            return R.drawable.map_icon01;
        } else if (type.equals(ELE_PERSION_TAG_SECURITY)) {
            return R.drawable.map_icon02;
        } else if (type.equals(ELE_PERSION_TAG_CLEANING)) {
            return R.drawable.map_icon03;
        } else if (type.equals(ELE_PERSION_TAG_OTHER)) {
            return R.drawable.map_icon04;
        } else {
            return R.mipmap.dianzixungeng_details_icon_touxiang;
        }

    }


}
