package app.clock.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a tap on one adapter row to the adapter's onItemClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImageAdapter2 outer;
    public final int position;

    public ItemClickListener(ImageAdapter2 outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        ImageAdapter2 this_ = this.outer;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The position is the one captured when the row was bound.
        this_.onItemClick.invoke(position);
    }
}
