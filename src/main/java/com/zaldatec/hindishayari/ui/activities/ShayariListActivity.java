/*
 * onCreate loads the array named by shayariArray(), wraps each string in a ShayariItem and hands
 * the list to ShayariAdapter. An optional category extra from the caller becomes the screen title.
 */
package com.zaldatec.hindishayari.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.model.ShayariItem;
import com.zaldatec.hindishayari.ui.adapters.ShayariAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen for every shayari list; each subclass names the string-array it shows.
 */
public abstract class ShayariListActivity extends AppCompatActivity {

    /**
     * Intent extra key; when it is present, its string value replaces the activity title.
     */
    public static final String EXTRA_CATEGORY = "category";

    /**
     * Must return a string-array resource id, which onCreate reads once.
     */
    protected abstract int shayariArray();

    /**
     * Keeps the array order and makes one item per string; an empty array gives an empty list, and
     * a null array throws NullPointerException.
     */
    public static List<ShayariItem> toItems(String[] texts) {
        List<ShayariItem> items = new ArrayList<ShayariItem>();
        for (String text : texts) {
            ShayariItem item = new ShayariItem();
            item.setText(text);
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the launcher layout, which supplies the toolbar and recycler_view ids read below.
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getIntent().hasExtra(EXTRA_CATEGORY)) {
            setTitle(getIntent().getStringExtra(EXTRA_CATEGORY));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new ShayariAdapter(toItems(getResources().getStringArray(shayariArray())), this));
    }

}
