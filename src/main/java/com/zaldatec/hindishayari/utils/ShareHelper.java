/*
 * Helps share text: randomInt picks a bounded random number, and shareText opens a system chooser
 * with extra entries built per installed app. shareText asks the package manager for every
 * activity that accepts a plain-text ACTION_SEND and wraps each in a LabeledIntent with that app's
 * label and icon. These become the chooser's initial intents, and package names decide whether an
 * app gets the raw text or an HTML-parsed version with a subject.
 */
package com.zaldatec.hindishayari.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShareHelper {

    public static int initialCount = 2;
    public static int batchSize = 2;
    public static int delayMillis = 300;
    public static int counter = 0;

    /**
     * The result lies in [min, max), so randomInt(0, 5) yields 0 to 4; max must exceed min, or
     * Random.nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    public static void shareText(Activity myContext, String text) {
        try {
            Intent txtShareIntent = new Intent();
            txtShareIntent.setAction(Intent.ACTION_SEND);
            // Html.fromHtml turns markup into styled text, so "<b>hi</b>" is sent as a bold "hi"
            // rather than the literal tags.
            txtShareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
            txtShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Flash for WhatsApp");
            txtShareIntent.setType("text/plain");
            PackageManager pm = myContext.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            Intent openInChooser = Intent.createChooser(txtShareIntent,
                    "Share using");

            // Queries with a bare text/plain send intent, so the apps found do not depend on the
            // extras of the chooser's target.
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
            List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
            for (int i = 0; i < resInfo.size(); i++) {
                // Extract the label and repackage it in a LabeledIntent
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;

                // Matching is by substring, so any package whose name contains one of these words
                // falls into that branch.
                if (packageName.contains("android.email")) {
                    // No labeled entry is added for this package; the package is set on the base
                    // share intent already given to the chooser.
                    txtShareIntent.setPackage(packageName);
                } else if (packageName.contains("twitter")
                        || packageName.contains("facebook")
                        || packageName.contains("mms")
                        || packageName.contains("android.gm")
                        || packageName.contains("whatsapp")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName,
                            ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Packages containing twitter, facebook, mms or whatsapp get the text
                    // unparsed, so any markup arrives as literal characters.
                    if (packageName.contains("twitter")) {
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                    } else if (packageName.contains("facebook")) {
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                    } else if (packageName.contains("mms")) {
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                    } else if (packageName.contains("android.gm")) {
                        // The android.gm package gets the HTML-parsed text with a subject and the
                        // message/rfc822 type.
                        intent.putExtra(Intent.EXTRA_TEXT,
                                Html.fromHtml(text));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Flash for WhatsApp");
                        intent.setType("message/rfc822");
                    } else if (packageName.contains("whatsapp")) {
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                    } else {
                        intent.putExtra(Intent.EXTRA_TEXT,
                                Html.fromHtml(text));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Flash for WhatsApp");
                        intent.setType("text/plain");
                    }

                    LabeledIntent l = new LabeledIntent(intent, packageName,
                            ri.loadLabel(pm), ri.icon);
                    intentList.add(l);
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName,
                            ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Flash for WhatsApp");
                    intent.setType("text/plain");
                    LabeledIntent l = new LabeledIntent(intent, packageName,
                            ri.loadLabel(pm), ri.icon);
                    intentList.add(l);
                }
            }

            // EXTRA_INITIAL_INTENTS takes a Parcelable array, and its entries are offered
            // alongside the chooser's own matches.
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toArray(new LabeledIntent[intentList.size()]));

            myContext.startActivity(openInChooser);

        } catch (Exception e) {
            // Any failure is printed and otherwise ignored, so callers get no signal when sharing
            // did not start.
            e.printStackTrace();
        }

    }

}
