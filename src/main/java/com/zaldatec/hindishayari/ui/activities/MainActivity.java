/*
 * All set-up happens once in onCreate. The Toolbar becomes the support action bar before
 * DrawerFactory receives it. The category rows reuse ShayariListActivity.toItems, so each title
 * becomes one ShayariItem shown by CategoryAdapter.
 */
package com.zaldatec.hindishayari.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.mikepenz.materialdrawer.Drawer;
import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.ui.adapters.CategoryAdapter;
import com.zaldatec.hindishayari.utils.CategoryData;
import com.zaldatec.hindishayari.utils.DrawerFactory;

/**
 * The launcher screen: a Toolbar, the navigation drawer and the list of categories.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Package-private so tests can open the drawer and click its items; it is assigned in onCreate
     * and is null before that.
     */
    Drawer drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = DrawerFactory.createDrawer(this, this, toolbar);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // CategoryAdapter gets this activity as its context; its row count equals
        // CategoryData.titles.length.
        recyclerView.setAdapter(new CategoryAdapter(ShayariListActivity.toItems(CategoryData.titles), this));
    }

}
