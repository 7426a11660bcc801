/*
 * Finishes PositionSelectedListener's flow for the branch where AdConfig.enabled is false: when
 * onFinished runs, it saves the selected position and opens the apply screen for it.
 */
package app.clock.listener;

import android.content.Intent;

import app.ads.MaxAdHelper;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceHelper;

public final class ApplyAfterAdCallback implements MaxAdHelper.ShowCallback {
    public final PositionSelectedListener outer;
    public final int position;

    public ApplyAfterAdCallback(PositionSelectedListener outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public final void onFinished() {
        // Each run assigns a fresh PreferenceHelper to the list activity's field, replacing any
        // earlier one.
        outer.activity.mySharedPreferens = new PreferenceHelper(outer.activity);
        PreferenceHelper prefs = outer.activity.mySharedPreferens;
        if (prefs != null) {
            int position = this.position;
            prefs.editor.putInt("dcdn", position);
            prefs.editor.commit();

            Intent intent = new Intent(outer.activity, Clock_DigitalclockApplyActivity.class);
            // The same position goes in both places; for position 3, "dcdn" is set to 3 and the
            // intent carries pos=3.
            intent.putExtra("pos", this.position);
            outer.activity.startActivity(intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferens");
            throw null;
        }
    }
}
