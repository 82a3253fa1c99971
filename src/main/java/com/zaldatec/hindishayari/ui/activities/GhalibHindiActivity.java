/*
 * Supplies the ghalib_hindi_shayari array to the shared shayari list screen.
 */
package com.zaldatec.hindishayari.ui.activities;

import com.zaldatec.hindishayari.R;

public class GhalibHindiActivity extends ShayariListActivity {

    @Override
    protected int shayariArray() {
        return R.array.ghalib_hindi_shayari;
    }

}
