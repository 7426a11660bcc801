/*
 * Puts the apply screen into preview mode on click, hiding its header, footer and preview button
 * and showing the back image.
 */
package app.clock.listener;

import android.view.View;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalclockApplyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyPreviewClickListener implements View.OnClickListener {
    public final Clock_DigitalclockApplyActivity activity;

    public ApplyPreviewClickListener(Clock_DigitalclockApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Clock_DigitalclockApplyActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // These views are static fields of Clock_DigitalclockApplyActivity, so the held instance
        // is only null-checked and not used to reach them.
        Clock_DigitalclockApplyActivity.headerLayout.setVisibility(View.GONE);
        Clock_DigitalclockApplyActivity.footerLayout.setVisibility(View.GONE);
        Clock_DigitalclockApplyActivity.previewButton.setVisibility(View.GONE);
        Clock_DigitalclockApplyActivity.previewBackImage.setVisibility(View.VISIBLE);
    }
}
