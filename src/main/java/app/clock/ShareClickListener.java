/*
 * Shares the app name and a store link as plain text through the system chooser. Any exception
 * shows a short toast and does not crash.
 */
package app.clock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvafen.liveclock.smart.watch.Clock_SettingActivityMAin;
import com.solvafen.liveclock.smart.watch.R;

public final class ShareClickListener implements View.OnClickListener {
    public final Clock_SettingActivityMAin settingsActivity;

    public ShareClickListener(Clock_SettingActivityMAin activity) {
        this.settingsActivity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The text is the app name, a blank line, a download line, and the store address
            // ending in the running package name, so the link follows the installed package.
            intent.putExtra(Intent.EXTRA_TEXT, "" + this.settingsActivity.getResources().getString(R.string.app_name) + "\n\nDownload from here :\nhttp://play.google.com/store/apps/details?id=" + this.settingsActivity.getPackageName());
            // createChooser makes the system show the picker every time, titled "Share via", even
            // when the user has set a default app.
            this.settingsActivity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception unused) {
            // Any failure, including no share target, shows a short toast.
            Toast.makeText(this.settingsActivity, "Something problem please try again!!", Toast.LENGTH_SHORT).show();
        }
    }
}
