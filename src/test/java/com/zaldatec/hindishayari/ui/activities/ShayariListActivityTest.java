/*
 * Robolectric tests for the list screens built on ShayariListActivity: the random header row, the
 * numbered rows, and the copy, share and iv_whatsapp buttons on each card. Each test starts one
 * concrete subclass with start() and reads views through card() and text(). It then checks
 * clipboard contents, toasts, or the Intents captured by the activity's shadow. addShareApp
 * registers fake ACTION_SEND text/plain handlers so the share path has apps to sort.
 */
package com.zaldatec.hindishayari.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.zaldatec.hindishayari.R;
import com.zaldatec.hindishayari.utils.ShareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ShayariListActivityTest {

    /**
     * Declared as the base type so one field serves every subclass that start() launches.
     */
    ShayariListActivity activity;

    /**
     * Returns the item view at an adapter position. The position must be laid out, otherwise
     * findViewHolderForAdapterPosition returns null and this call throws.
     */
    View card(int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the text of the TextView with the given id inside that card.
     */
    String text(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    void start(Class<? extends ShayariListActivity> screen) {
        activity = Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Registers a fake activity that answers ACTION_SEND with text/plain, labelled with its
     * package name and named packageName + ".Share"; for example, com.example.notes gives
     * com.example.notes.Share.
     */
    void addShareApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.nonLocalizedLabel = packageName;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    @Test
    public void eachListShowsHeaderAndNumberedRows() {
        // Pairs each screen class with the array resource it should display.
        Object[][] screens = {
                {GhalibEnglishActivity.class, R.array.ghalib_english_shayari},
                {GhalibHindiActivity.class, R.array.ghalib_hindi_shayari},
                {AttitudeActivity.class, R.array.attitude_shayari},
                {SadShayariActivity.class, R.array.sad_shayari},
                {LoveShayariActivity.class, R.array.love_shayari}};
        for (Object[] screen : screens) {
            start((Class<? extends ShayariListActivity>) screen[0]);
            String[] data = activity.getResources().getStringArray((Integer) screen[1]);
            // Row 0 is a header showing a randomly chosen entry of the array, so only membership
            // is checked.
            assertTrue(Arrays.asList(data).contains(text(0, R.id.tv_title)));
            // From position 1 on, row n shows data[n] with the serial label "# n"; for example,
            // row 2 shows data[2] labelled "# 2".
            assertEquals("# 1", text(1, R.id.tv_sr_no));
            assertEquals(data[1], text(1, R.id.tv_title));
            assertEquals("# 2", text(2, R.id.tv_sr_no));
            assertEquals(data[2], text(2, R.id.tv_title));
        }
    }

    @Test
    public void headerPicksFromWholeList() {
        Set<Integer> picked = new HashSet<Integer>();
        for (int i = 0; i < 200; i++) {
            // Over 200 draws, randomInt(0, 4) yields exactly 0, 1, 2 and 3: the lower bound is
            // inclusive and the upper exclusive. A pick bounded by a length therefore reaches
            // every index and never goes past the end.
            picked.add(ShareHelper.randomInt(0, 4));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3)), picked);
    }

    @Test
    public void copyPutsCardTextOnClipboard() {
        start(SadShayariActivity.class);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Covers the header card at 0 and the first numbered card at 1; each copy replaces the
        // primary clip and shows the toast.
        for (int position = 0; position < 2; position++) {
            card(position).findViewById(R.id.iv_copy).performClick();
            assertEquals(text(position, R.id.tv_title), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareOffersLabelledIntentsByAppRules() {
        start(LoveShayariActivity.class);
        // Four handlers are registered. com.android.email becomes the chooser's base Intent, and
        // the other three are offered as LabeledIntents in the order checked below.
        addShareApp("com.android.email");
        addShareApp("com.twitter.android");
        addShareApp("com.google.android.gm");
        addShareApp("com.example.notes");
        for (int position = 0; position < 2; position++) {
            card(position).findViewById(R.id.iv_share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The base send Intent is pinned to the email package and carries the card's text.
            assertEquals("com.android.email", shared.getPackage());
            assertEquals(text(position, R.id.tv_title), shared.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

            Parcelable[] offered = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
            assertEquals(3, offered.length);
            // com.twitter.android gets the plain card text with no subject.
            LabeledIntent twitter = (LabeledIntent) offered[0];
            assertEquals("com.twitter.android", twitter.getSourcePackage());
            assertEquals(text(position, R.id.tv_title), twitter.getStringExtra(Intent.EXTRA_TEXT));
            assertFalse(twitter.hasExtra(Intent.EXTRA_SUBJECT));
            LabeledIntent gmail = (LabeledIntent) offered[1];
            // com.google.android.gm gets a message/rfc822 Intent with a subject.
            assertEquals("message/rfc822", gmail.getType());
            assertEquals("Flash for WhatsApp", gmail.getStringExtra(Intent.EXTRA_SUBJECT));
            LabeledIntent other = (LabeledIntent) offered[2];
            // Any other app gets an explicit component, the text/plain type, a Spanned text extra
            // and the same subject.
            assertEquals("com.example.notes.Share", other.getComponent().getClassName());
            assertEquals("text/plain", other.getType());
            assertTrue(other.getCharSequenceExtra(Intent.EXTRA_TEXT) instanceof Spanned);
            assertEquals("Flash for WhatsApp", other.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void whatsappSendsCardTextToWhatsApp() {
        start(AttitudeActivity.class);
        for (int position = 0; position < 2; position++) {
            // Each tap sends ACTION_SEND pinned to com.whatsapp and carrying that card's text.
            card(position).findViewById(R.id.iv_whatsapp).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.whatsapp", sent.getPackage());
            assertEquals(text(position, R.id.tv_title), sent.getStringExtra(Intent.EXTRA_TEXT));
        }
        // With activity checking on, the target package cannot resolve, so the tap must neither
        // throw nor finish the screen.
        shadowOf(activity.getApplication()).checkActivities(true);
        card(1).findViewById(R.id.iv_whatsapp).performClick();
        assertFalse(activity.isFinishing());
    }

}
