/*
 * On click, calls MainActivity.markRatePromptDone with the activity before finish(), while the
 * activity is still running.
 */
package app.listeners;

import android.view.View;

import com.torlalin.wasaver.Activity.MainActivity;

public class FinishClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.markRatePromptDone(activity);
        activity.finish();
    }
}
