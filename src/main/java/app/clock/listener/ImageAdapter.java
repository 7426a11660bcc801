/*
 * Shows a list of drawable resource ids as image items and reports taps by position. Each bind
 * attaches a new PositionClickListener, which carries the bound position back to the onItemClick
 * function.
 */
package app.clock.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Function1<Integer, Unit> onItemClick;
    public final List<Integer> imageList;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding does not search the view tree
            // again.
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    /**
     * The listener is stored as a Function1<Integer, Unit>, so PositionSelectedListener must be of
     * that type for this assignment to compile.
     */
    public ImageAdapter(List<Integer> imageList, Context context, PositionSelectedListener onItemClick) {
        this.imageList = imageList;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((ImageViewHolder) holder).imageView.setImageResource(imageList.get(position).intValue());
        // The position is fixed when the item is bound, so items must be rebound after the list
        // shifts, or taps report the old index.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_digital, parent, false);
        return new ImageViewHolder(view);
    }
}
