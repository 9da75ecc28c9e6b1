/*
 * When clicked, opens the store page for this app's package, or a web page when no app handles the
 * store URI. After either one starts, it calls MainActivity.markRatePromptDone.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.Helpers;

import com.torlalin.wasaver.Activity.MainActivity;

public class RateAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For a package named com.example.app, the URI ends in details?id=com.example.app.
        Uri uri = Uri.parse(Helpers.newBuilderWith("market://details?id=")
            .append(activity.getPackageName())
            .toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException ex) {
            // No store app installed: fall back to the web page
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(Helpers.newBuilderWith("http://play.google.com/store/apps/details?id=")
                    .append(activity.getPackageName())
                    .toString())));
        }
        // Reached after either start succeeds. If the web fallback also throws
        // ActivityNotFoundException, the exception leaves onClick and this call is skipped.
        MainActivity.markRatePromptDone(activity);
    }
}
