/*
 * Feeds a RecyclerView of category cards from a list of ShayariItem values. getItemViewType marks
 * position 0 as type 0, which createItemHolder inflates as a big card and bindItemView leaves
 * untouched. Every later position is type 1, a small card. For small cards the title comes from
 * the item at that position and the icon from CategoryData.icons at the same index, and a tap
 * starts an activity that carries the item's text as an extra.
 */
package com.zaldatec.hindishayari.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.model.ShayariItem;
import com.zaldatec.hindishayari.ui.activities.GhalibEnglishActivity;
import com.zaldatec.hindishayari.ui.activities.ShayariListActivity;
import com.zaldatec.hindishayari.utils.CategoryData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ShayariItem> items;
    Context context;

    public CategoryAdapter(List<ShayariItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Only view types 0 and 1 are handled; any other value would return null, but getItemViewType
     * produces no others.
     */
    public CategoryViewHolder createItemHolder(ViewGroup parent, int viewType) {
        CategoryViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_big, parent, false);
                viewHolder = new CategoryViewHolder(v1) {
                };
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_small, parent, false);
                viewHolder = new CategoryViewHolder(v2) {
                };
                break;
        }

        return viewHolder;
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        public TextView titleView;
        public ImageView iconView;

        public CategoryViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            titleView = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.iv_title);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((CategoryViewHolder) holder, position);
    }

    /**
     * Position 0 gets no text, icon or listener, so this adapter never shows the first item's
     * text. Other positions index CategoryData.icons directly, so items must not hold more entries
     * than that array's nine, or binding throws ArrayIndexOutOfBoundsException.
     */
    public void bindItemView(CategoryViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                break;
            default:
                holder.titleView.setText(items.get(position).getText());
                holder.iconView.setImageResource(CategoryData.icons[position]);
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every card opens the same activity, titled with the tapped category.
                        context.startActivity(new Intent(context, GhalibEnglishActivity.class)
                                .putExtra(ShayariListActivity.EXTRA_CATEGORY, items.get(position).getText()));
                    }
                });
                break;
        }
    }

    /**
     * Depends only on position: 0 gives 0 and anything else gives 1, so position 3 gets the
     * small-card type.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = 0;

        switch (position) {
            case 0:
                itemType = 0;
                break;
            default:
                itemType = 1;
                break;
        }

        return itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
