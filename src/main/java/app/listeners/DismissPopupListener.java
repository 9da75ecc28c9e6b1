/*
 * On click, dismisses the activity's popupDialog and only then calls afterDialogDismissed, so that
 * method runs with the dialog already closed.
 */
package app.listeners;

import android.view.View;

import com.torlalin.wasaver.Activity.MainActivity;

public class DismissPopupListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissPopupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupDialog.dismiss();
        activity.afterDialogDismissed();
    }
}
