/*
 * Robolectric tests that drive MainActivity through its category list and navigation drawer. They
 * check which Intents it starts, the transitions it records and the share dialog it shows. Each
 * test gets a fresh, fully set-up activity from start(). clickDrawerItem simulates a tap on a
 * drawer entry chosen by identifier. Started Intents are read from the activity's shadow, so a
 * null result means nothing was started.
 */
package com.zaldatec.hindishayari.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.utils.CategoryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new instance is built for every test by start().
     */
    MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, resume and visible, so the views and the drawer exist before
        // each test body.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the drawer row with the given identifier, which is not the same as its position:
     * eight items end with identifier 9. The drawer is opened without animation and the row is
     * scrolled into view. The main looper is then idled so the RecyclerView lays out a view holder
     * for that row. The second idle runs any work the click posts, such as starting an activity or
     * showing a dialog.
     */
    void clickDrawerItem(int identifier) {
        activity.drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
        int position = activity.drawer.getPosition(identifier);
        RecyclerView items = activity.drawer.getRecyclerView();
        items.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsCategoriesAndDrawer() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 0 shows the app name rather than a category title, so the title loop below
        // starts at 1.
        TextView header = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.app_name), header.getText().toString());
        for (int i = 1; i < 4; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title);
            assertEquals(CategoryData.titles[i], title.getText().toString());
        }
        // The row count equals the titles array length even though position 0 shows the app name.
        assertEquals(CategoryData.titles.length, list.getAdapter().getItemCount());
        // Eight drawer entries; the eighth carries identifier 9, the one that opens the share
        // dialog tested below.
        assertEquals(8, activity.drawer.getDrawerItems().size());
        assertEquals(9, activity.drawer.getDrawerItems().get(7).getIdentifier());
    }

    @Test
    public void tappingCategoryOpensGhalibEnglishTitledWithIt() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The click goes to card_view inside the row, not to the row itself; position 2 maps to
        // GhalibEnglishActivity.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_view).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GhalibEnglishActivity.class.getName(), opened.getComponent().getClassName());
        // Building the target screen from the captured Intent checks that the category extra
        // carries titles[2] into its Toolbar title.
        GhalibEnglishActivity screen = Robolectric.buildActivity(GhalibEnglishActivity.class, opened).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(CategoryData.titles[2], toolbar.getTitle().toString());
    }

    @Test
    public void drawerItemsOpenListsWithTransition() {
        // Drawer identifiers 1 to 4 map in order to these screens, so screens[id - 1] is the
        // expected class; for example, id 3 expects SadShayariActivity.
        Class<?>[] screens = {GhalibHindiActivity.class, AttitudeActivity.class, SadShayariActivity.class, LoveShayariActivity.class};
        for (int id = 1; id <= 4; id++) {
            clickDrawerItem(id);
            assertEquals(screens[id - 1].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Every list opened from the drawer records the left-to-right enter animation and the
            // right-to-left exit animation.
            assertEquals(R.anim.anim_left_to_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.anim_right_to_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void rateUsAndMoreAppsOpenStore() {
        // Identifier 7 opens the app's store page and identifier 8 a publisher search, both as
        // market: URIs.
        clickDrawerItem(7);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.zaldatec.hindishayari", rate.getDataString());
        clickDrawerItem(8);
        assertEquals("market://search?q=pub:Sample Studio", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeItemsWithoutStoreAppStayOnScreen() {
        // With activity checking on, Robolectric rejects any start that no installed activity
        // resolves, as on a device with no store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        clickDrawerItem(7);
        clickDrawerItem(8);
        // Neither failed start is recorded, yet the enter animation is still set and the activity
        // keeps running.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.anim.anim_left_to_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareDialogSharesEditedText() {
        // Identifier 9 opens the share AlertDialog, which is read back as the latest dialog.
        clickDrawerItem(9);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title, message, prefilled text and negative button label all come from string
        // resources.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        EditText content = dialog.findViewById(R.id.share_dialog_et_content);
        assertEquals(activity.getString(R.string.lib_share_dlg_tit), title.getText().toString());
        assertEquals(activity.getString(R.string.lib_share_dlg_msg), message.getText().toString());
        assertEquals(activity.getString(R.string.share_promo_text), content.getText().toString());
        assertEquals(activity.getString(R.string.share_dlg_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The text typed into the EditText, not the prefilled promo text, is what the positive
        // button shares inside an ACTION_CHOOSER.
        content.setText("Read this app");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send Intent under EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Read this app", shared.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void shareDialogLaterOnlyCloses() {
        clickDrawerItem(9);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog without starting anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

}
