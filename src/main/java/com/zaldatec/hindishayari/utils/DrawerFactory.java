/*
 * Builds the app's navigation drawer and its share dialog. createDrawer assembles a header, four
 * primary entries that open activities, and three secondary entries for rating, more apps and
 * sharing, then routes taps by each entry's numeric identifier. The share entry calls
 * createShareDialog, which shows editable promotional text and passes the edited text to
 * ShareHelper.shareText on OK. Both paths cast the given Context to an activity type, so callers
 * must pass an activity rather than an application context.
 */
package com.zaldatec.hindishayari.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.ui.activities.AttitudeActivity;
import com.zaldatec.hindishayari.ui.activities.GhalibHindiActivity;
import com.zaldatec.hindishayari.ui.activities.LoveShayariActivity;
import com.zaldatec.hindishayari.ui.activities.SadShayariActivity;

import java.util.Calendar;

public class DrawerFactory {

    /**
     * Returns 1 for hours 8 through 18 in the default time zone and 0 otherwise; 07:59 and 19:00
     * both give 0, while 18:59 gives 1.
     */
    public static int isDaytime() {
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if (hourOfDay >= 8 && hourOfDay < 19) {
            return 1;
        }

        return 0;
    }

    public static AlertDialog createShareDialog(final Context context) {
        View view = null;
        String shareText = "";
        AlertDialog dialog = null;
        AlertDialog.Builder builder = null;

        try {
            // The promotional text seeds the dialog's edit field, so the user can change it before
            // sharing.
            shareText = context.getString(R.string.share_promo_text);
            builder = new AlertDialog.Builder(context);
            view = ((LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_dialog, null);
            builder.setView(view);
            // Final so the OK listener can read it later, which means it shares the text as edited
            // when the button is pressed, not the initial text.
            final EditText editText = view.findViewById(R.id.share_dialog_et_content);
            editText.setText(shareText);
            // Not cancelable, so back presses and outside taps do not dismiss it; only the two
            // buttons close it.
            builder.setCancelable(false);
            builder.setTitle(R.string.lib_share_dlg_tit);
            builder.setMessage(R.string.lib_share_dlg_msg);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ShareHelper.shareText((Activity) context, editText.getText().toString());
                }
            });
            // With a null listener, this button only dismisses the dialog.
            builder.setNegativeButton(R.string.share_dlg_later, null);

            dialog = builder.create();
        } catch (Exception e) {
            e.printStackTrace();
            dialog = builder.create();
        }

        return dialog;
    }


    /**
     * The activity argument configures the header and the drawer, while context supplies
     * resources, starts activities and is cast for transitions, so both are normally the same
     * activity.
     */
    public static Drawer createDrawer(Activity activity, final Context context, Toolbar toolbar) {
        Integer colorPrimaryDrawer = null;
        int drawableId = R.drawable.lovestatus_2;

        if (isDaytime() == 1) {
        }

        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withHeaderBackground(drawableId)
                .build();

        // The red color is passed as both color arguments of the badge style, with gray badge
        // text.
        colorPrimaryDrawer = context.getResources().getColor(R.color.red);
        BadgeStyle badgeStyle = new BadgeStyle(colorPrimaryDrawer, colorPrimaryDrawer).withTextColor(Color.GRAY);

        //Create the drawer
        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(activity);
        drawerBuilder.withSliderBackgroundColor(Color.WHITE);
        drawerBuilder.withToolbar(toolbar);
        drawerBuilder.withAccountHeader(headerResult);

        //Drawer items
        drawerBuilder.addDrawerItems(
                new PrimaryDrawerItem().withName(context.getResources().getString(R.string.app_name)).withIcon(GoogleMaterial.Icon.gmd_edit).withBadgeStyle(badgeStyle).withIdentifier(1).withSelectable(false),
                new PrimaryDrawerItem().withName(context.getResources().getString(R.string.attitude_status)).withIcon(R.drawable.ic_attitude).withBadgeStyle(badgeStyle).withIdentifier(2).withSelectable(false),
                new PrimaryDrawerItem().withName(context.getResources().getString(R.string.sad_status)).withIcon(R.drawable.ic_sad).withBadgeStyle(badgeStyle).withIdentifier(3).withSelectable(false),
                new PrimaryDrawerItem().withName(context.getResources().getString(R.string.love_status)).withIcon(R.drawable.ic_heart).withBadgeStyle(badgeStyle).withIdentifier(4).withSelectable(false),
                new DividerDrawerItem(),
                new SecondaryDrawerItem().withName(context.getResources().getString(R.string.action_rate_us)).withIcon(GoogleMaterial.Icon.gmd_rate_review).withSelectable(false).withIdentifier(7),
                new SecondaryDrawerItem().withName(context.getResources().getString(R.string.action_more_free_apps)).withIcon(GoogleMaterial.Icon.gmd_more).withSelectable(false).withIdentifier(8),
                new SecondaryDrawerItem().withName(context.getResources().getString(R.string.action_share)).withIcon(GoogleMaterial.Icon.gmd_share).withSelectable(false).withIdentifier(9)

        );

        // Dispatches on the identifiers set above. 1 to 4 open content activities, 7 opens the
        // store page for this package, 8 runs a store search and 9 shows the share dialog; the
        // divider has no identifier set, so it matches no case.
        drawerBuilder.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                switch (iDrawerItem.getIdentifier()) {
                    case 1:
                        // Each activity launch is followed by a slide transition, and the cast for
                        // it throws ClassCastException unless the context is an AppCompatActivity.
                        context.startActivity(new Intent(context, GhalibHindiActivity.class));
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 2:
                        context.startActivity(new Intent(context, AttitudeActivity.class));
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 3:
                        context.startActivity(new Intent(context, SadShayariActivity.class));
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 4:
                        context.startActivity(new Intent(context, LoveShayariActivity.class));
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 7:
                        // A store app must handle the market scheme; with none installed,
                        // startActivity throws, the empty catch swallows it and the transition
                        // override still runs.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(goToMarket);
                        } catch (Exception e) {}
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 8:
                        // Searches the store by publisher name, with the same silent fallback as
                        // the rating entry when no app can handle it.
                        Uri morPub = Uri.parse("market://search?q=pub:Sample Studio");
                        Intent morAppsIntent = new Intent(Intent.ACTION_VIEW, morPub);
                        try {
                            context.startActivity(morAppsIntent);
                        } catch (Exception e) {}
                        ((AppCompatActivity) context).overridePendingTransition(R.anim.anim_left_to_right, R.anim.anim_right_to_left);
                        break;
                    case 9:
                        AlertDialog shareDialog = DrawerFactory.createShareDialog(context);
                        if (shareDialog != null) {
                            shareDialog.show();
                        }
                        break;
                }
                // Returning false marks the click as not consumed, leaving the drawer library's
                // default handling in place.
                return false;
            }
        });

        return drawerBuilder.build();
    }

}
