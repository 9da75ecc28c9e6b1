/*
 * Builds an about screen in code: aboutPage gets a launcher drawable, a description string and a
 * version entry. A "Connect with us" header is then inserted into the about_providers container of
 * aboutPage.c. Five more c_2 entries, each carrying a string, two resource ids and an Intent, are
 * passed in turn to aboutPage.a for email, website, Facebook, Play Store and Instagram. The
 * Facebook and Instagram intents depend on whether those apps are installed, which is checked
 * through one PackageManager. Finally the image and description views inside aboutPage.c are
 * filled, and that same view becomes the activity's content.
 */
package com.torlalin.wasaver.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlalin.wasaver.R;

import d.a.a.b_2;
import d.a.a.c_2;
import d.a.a.e_2;
import d.a.a.f;
import d.a.a.g;
import d.a.a.j;
import d.a.a.k;

public class InfoActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the string field is set on this entry; the link entries below also get two resource
        // ids and an Intent.
        c_2 version = new c_2();
        version.a = "Version : 1.0";

        b_2 aboutPage = new b_2(this);
        // Forced false here and read again below to choose the header gravity, so the START branch
        // is the one taken.
        aboutPage.f_3 = false;
        aboutPage.e = R.drawable.lancher;
        aboutPage.d_4 = "Status Saver Downloader for WhatsApp app let you download photo images, GIF, Video of new status feature of Whatsapp new App 2020 account also it allows to share right from app to your friends.";
        aboutPage.a(version);

        // group header, aligned to the start or end depending on the layout direction
        TextView connectWith = new TextView(aboutPage.a_5);
        connectWith.setText("Connect with us");
        TextViewCompat.setTextAppearance(connectWith, k.about_groupTextAppearance);
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int groupPadding = aboutPage.a_5.getResources().getDimensionPixelSize(f.about_group_text_padding);
        connectWith.setPadding(groupPadding, groupPadding, groupPadding, groupPadding);
        int groupGravity;
        // With f_3 false, groupGravity is START | CENTER_VERTICAL; the same value goes to both the
        // text gravity and the layout params, so the text and its box line up.
        if (aboutPage.f_3) {
            groupGravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            groupGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        connectWith.setGravity(groupGravity);
        groupParams.gravity = groupGravity;
        connectWith.setLayoutParams(groupParams);
        ((LinearLayout) aboutPage.c.findViewById(d.a.a.h.about_providers)).addView(connectWith);


        String contact_us = aboutPage.a_5.getString(j.about_contact_us);
        c_2 items = new c_2();
        items.a = contact_us;
        items.b = g.about_icon_email;
        items.c = e_2.about_item_icon_color;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choice of handlers to mail apps; EXTRA_EMAIL must be
        // a String array, not a single String.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
        items.d = emailIntent;
        aboutPage.a(items);

        String website = aboutPage.a_5.getString(j.about_website);
        c_2 itemss = new c_2();
        itemss.a = website;
        itemss.b = g.about_icon_link;
        itemss.c = e_2.about_item_icon_color;
        Intent reWeb = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/"));
        itemss.d = reWeb;
        aboutPage.a(itemss);


        String facebook = aboutPage.a_5.getString(j.about_facebook);
        c_2 itemsssssss = new c_2();
        itemsssssss.a = facebook;
        itemsssssss.b = g.about_icon_facebook;
        itemsssssss.c = e_2.about_facebook_color;


        String url;
        Intent openFacebook = new Intent();
        openFacebook.setAction(Intent.ACTION_VIEW);
        openFacebook.addCategory(Intent.CATEGORY_BROWSABLE);
        boolean installed = false;
        // Kept in a local because it is used again for the Instagram check further down.
        final PackageManager packageManager = aboutPage.a_5.getPackageManager();
        try {
            // The returned info is discarded; only whether NameNotFoundException is thrown
            // matters, and if it is, installed stays false and the mobile web URL is used.
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);

            installed = true;
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        if (installed) {
            // Restricts the intent so that it resolves only to the Facebook app.
            openFacebook.setPackage("com.facebook.katana");
            int versionCode = 0;
            try {
                versionCode = aboutPage.a_5.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (versionCode >= 3002850) {

                url = "fb://facewebmodal/f?href=http://m.facebook.com/" + "SampleStudio-100000000000001";

            } else {
                // older versions of fb app:
                url = "fb://page/" + "SampleStudio-100000000000001";
            }


        } else {
            url = "http://m.facebook.com/" + "SampleStudio-100000000000001";
        }

        openFacebook.setData(Uri.parse(url));
        itemsssssss.d = openFacebook;
        aboutPage.a(itemsssssss);

        final String appPackageName = getPackageName();
        String googlePlayWebLink = "market://details?id=" + appPackageName;
        String googlePlay = aboutPage.a_5.getString(j.about_play_store);
        c_2 itemssssssss = new c_2();
        itemssssssss.a = googlePlay;
        itemssssssss.b = g.about_icon_google_play;
        itemssssssss.c = e_2.about_play_store_color;
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayWebLink));
        itemssssssss.d = store;
        aboutPage.a(itemssssssss);


        // Instagram


        String instagram_us = aboutPage.a_5.getString(j.about_instagram);
        c_2 itemssssssssss = new c_2();
        itemssssssssss.a = instagram_us;
        itemssssssssss.b = g.about_icon_instagram;
        itemssssssssss.c = e_2.about_instagram_color;


        Intent onsta = new Intent();
        onsta.setAction(Intent.ACTION_VIEW);
        // The same _u URL is used whether or not the app is installed; only the target package
        // changes.
        String url3 = "http://instagram.com/_u/" + "sample_studio";
        onsta.setData(Uri.parse(url3));
        boolean appInstalled = false;
        try {
            packageManager.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
            appInstalled = true;

        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        // Without setPackage, any app or browser that handles the http URL can open it.
        if (appInstalled) {
            onsta.setPackage("com.instagram.android");
        }

        itemssssssssss.d = onsta;
        aboutPage.a(itemssssssssss);

        TextView description = aboutPage.c.findViewById(d.a.a.h.description);
        ImageView appLogoImage = aboutPage.c.findViewById(d.a.a.h.image);
        int imageIcon = aboutPage.e;
        // Resource ids are positive, so a value of zero or less means there is no image; e was set
        // to the launcher drawable above, so it is applied here.
        if (imageIcon > 0) {
            appLogoImage.setImageResource(imageIcon);
        }
        // d_4 was assigned a non-empty string above, so setText runs; the check skips it when the
        // value is null or empty.
        if (!TextUtils.isEmpty(aboutPage.d_4)) {
            description.setText(aboutPage.d_4);
        }
        description.setGravity(Gravity.CENTER);


        View aboutPageLayout = aboutPage.c;
        // Every view changed above lives inside aboutPage.c, so this single view is the whole
        // screen.
        setContentView(aboutPageLayout);
    }
}
