/*
 * Supplies the love_shayari array to the shared shayari list screen.
 */
package com.zaldatec.hindishayari.ui.activities;

import com.zaldatec.hindishayari.R;

public class LoveShayariActivity extends ShayariListActivity {

    @Override
    protected int shayariArray() {
        return R.array.love_shayari;
    }

}
