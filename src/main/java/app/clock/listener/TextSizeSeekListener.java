/*
 * Keeps the customize screen's text size in step with a SeekBar: each progress change is stored in
 * the activity's textSize field and applied to clockPreview.
 */
package app.clock.listener;

import android.widget.SeekBar;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Clock_DigitalClockCustomizeActivity activity;

    public TextSizeSeekListener(Clock_DigitalClockCustomizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // fromUser is not checked, so progress set from code updates the field and preview too.
        activity.textSize = seekBar.getProgress();
        activity.clockPreview.setTextSize(seekBar.getProgress());
    }

    /**
     * Drag start and stop only null-check the bar.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
