/*
 * Opens the privacy policy address from the PRIVACY_POLICY_URL string resource in a viewing app.
 */
package app.clock;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_SettingActivityMAin;
import com.solvafen.liveclock.smart.watch.R;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Clock_SettingActivityMAin settingsActivity;

    public PrivacyPolicyClickListener(Clock_SettingActivityMAin activity) {
        this.settingsActivity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.settingsActivity.getString(R.string.PRIVACY_POLICY_URL)));
        // The flags start the page as a separate document, in a new task, that is not kept in
        // history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            this.settingsActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            this.settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.settingsActivity.getString(R.string.PRIVACY_POLICY_URL))));
        }
    }
}
