/*
 * On click, dismisses the activity's rateDialog first, then calls afterDialogDismissed, so that
 * method runs after the dialog is closed.
 */
package app.listeners;

import android.view.View;

import com.torlalin.wasaver.Activity.MainActivity;

public class DismissRateListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.afterDialogDismissed();
    }
}
