/*
 * Feeds a RecyclerView of shayari cards, each with copy, share and send buttons. Position 0 is a
 * header card (view type 0) that shows the text of a randomly picked item, and every other
 * position shows its own item with a serial label. The buttons read the text from the card's title
 * view at the moment of the tap, so they act on whatever the card currently displays. Copying uses
 * the clipboard API that fits the running SDK level, sharing goes through ShareHelper, and the
 * send button targets the com.whatsapp package directly.
 */
package com.zaldatec.hindishayari.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.model.ShayariItem;
import com.zaldatec.hindishayari.utils.ShareHelper;

import java.util.List;

public class ShayariAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ShayariItem> items;
    Context context;

    public ShayariAdapter(List<ShayariItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Type 0 inflates the header layout and type 1 the regular row; any other type would return
     * null, but getItemViewType yields only 0 or 1.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ghalib_big, parent, false);
                viewHolder = new ViewHolder(viewHeader) {
                };
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ghalib, parent, false);
                viewHolder = new ViewHolder(v2) {
                };
                break;
        }

        return viewHolder;
    }

    /**
     * Caches the card's views; both layouts need all six ids, because bindItemView sets listeners
     * on the three buttons for either view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;

        public TextView titleView;
        public TextView serialView;

        ImageView copyButton;
        ImageView whatsappButton;
        ImageView shareButton;

        public ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            titleView = view.findViewById(R.id.tv_title);
            serialView = view.findViewById(R.id.tv_sr_no);
            copyButton = view.findViewById(R.id.iv_copy);
            whatsappButton = view.findViewById(R.id.iv_whatsapp);
            shareButton = view.findViewById(R.id.iv_share);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    /**
     * Each bind attaches new listeners, replacing those from the item this holder showed before.
     * Each listener captures this holder, so it reads the title text shown at tap time.
     */
    public void bindItemView(final ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                // randomInt(0, size) returns an index from 0 to size - 1, so with five items the
                // header can show any of items 0 to 4, item 0 included. A new pick is made each
                // time this header is bound again, such as after scrolling back to it. The list is
                // never empty here, since binding only happens when getItemCount is at least one.
                holder.titleView.setText(items.get(ShareHelper.randomInt(0, items.size())).getText());

                holder.copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Below API 11 only the older android.text.ClipboardManager exists,
                            // and it takes plain text; from API 11 on, the text is wrapped in a
                            // labelled ClipData.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                clipboard.setText(holder.titleView.getText().toString());
                            } else {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", holder.titleView.getText().toString());
                                clipboard.setPrimaryClip(clip);
                            }

                            Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The cast needs the adapter's context to be an Activity; a
                            // ClassCastException here, like any other failure in sharing, is
                            // caught and only printed.
                            ShareHelper.shareText((Activity)context, holder.titleView.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Limiting the intent to the com.whatsapp package skips the chooser;
                            // if that app is absent, startActivity throws
                            // ActivityNotFoundException, which the catch prints and otherwise
                            // ignores.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, holder.titleView.getText().toString());
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.whatsapp");
                            context.startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                // Position 0 is the header, so the first regular row reads "# 1" while showing
                // items[1]; items[0] appears only when the header happens to pick it.
                holder.serialView.setText("# " + (position));
                holder.titleView.setText(items.get(position).getText());

                holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long press unconsumed, so it does nothing of
                        // its own.
                        return false;
                    }
                });

                holder.copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                clipboard.setText(holder.titleView.getText().toString());
                            } else {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", holder.titleView.getText().toString());
                                clipboard.setPrimaryClip(clip);
                            }

                            Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            ShareHelper.shareText((Activity)context, holder.titleView.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, holder.titleView.getText().toString());
                            sendIntent.setType("text/plain");
                            sendIntent.setPackage("com.whatsapp");
                            context.startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Position 0 gives the header type 0 and every other position gives type 1.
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
