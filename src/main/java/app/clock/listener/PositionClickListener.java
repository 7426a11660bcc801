/*
 * Forwards a click to the adapter's onItemClick with the position that was fixed when the listener
 * was created during binding.
 */
package app.clock.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    public PositionClickListener(ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter owner = this.owner;
        int position = this.position;
        owner.onItemClick.invoke(position);
    }

}
