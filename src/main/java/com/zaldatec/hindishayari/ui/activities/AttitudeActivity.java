/*
 * Supplies the attitude_shayari array to the shared shayari list screen.
 */
package com.zaldatec.hindishayari.ui.activities;

import com.zaldatec.hindishayari.R;

public class AttitudeActivity extends ShayariListActivity {

    @Override
    protected int shayariArray() {
        return R.array.attitude_shayari;
    }

}
