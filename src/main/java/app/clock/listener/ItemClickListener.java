/*
 * Forwards a click on one item of DialerImageAdapter to the adapter's onItemClick function.
 */
package app.clock.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final DialerImageAdapter outer;
    public final int position;

    public ItemClickListener(DialerImageAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        DialerImageAdapter this_ = this.outer;
        // The position is the one fixed when the listener was created, not read at click time.
        int position = this.position;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.onItemClick.invoke(position);
    }
}
