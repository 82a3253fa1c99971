/*
 * Keeps nine category titles and nine drawable icons in two parallel static arrays, where index i
 * of each describes the same category.
 */
package com.zaldatec.hindishayari.utils;

import com.zaldatec.hindishayari.R;

public class CategoryData {

    public static String[] titles = new String[]{
            "Love",
            "Romantic",
            "Funny",
            "Friend",
            "Miss You",
            "Sad",
            "Attitude",
            "Propose",
            "Birthday"
    };

    /**
     * Read by adapter position, so its order and length must match titles.
     */
    public static int[] icons = new int[] {
            R.drawable.ic_heart,
            R.drawable.ic_romantic,
            R.drawable.ic_funny,
            R.drawable.ic_friend,
            R.drawable.ic_heart,
            R.drawable.ic_sad,
            R.drawable.ic_heart,
            R.drawable.ic_propose,
            R.drawable.ic_sad
    };

}
