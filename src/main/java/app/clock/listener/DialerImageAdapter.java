/*
 * RecyclerView adapter that inflates one item_clock_digital1 row per list entry and binds the
 * entry's drawable id into the row's ImageView. Taps are passed on as the bound position to a
 * Kotlin Function1 callback. The list is kept by reference and its size is read on each call, so
 * changes made to it elsewhere need a notify call before the view shows them.
 */
package app.clock.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvafen.liveclock.smart.watch.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows one image per imageList entry, where each entry is a drawable resource id. Taps are
 * reported by position through onItemClick.
 */
public final class DialerImageAdapter extends RecyclerView.Adapter {
    /**
     * Stored as a plain Function1, so the adapter relies only on invoke; the constructor itself
     * accepts only a DialerSelectListener.
     */
    public final Function1<Integer, Unit> onItemClick;
    public final List<Integer> imageList;

    /**
     * The raw List is assigned to the List<Integer> field unchecked, so a non-Integer entry fails
     * only when it is bound. context is null-checked but not kept, and onItemClick is not
     * null-checked.
     */
    public DialerImageAdapter(List imageList, Context context, DialerSelectListener onItemClick) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        Intrinsics.checkNotNullParameter(context, "context");
        this.imageList = imageList;
        this.onItemClick = onItemClick;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.imageView);
            // The row layout must contain R.id.imageView. A missing view throws here.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageView)");
            imageView = (ImageView) findViewById;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent supplies the layout params. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_digital1, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        ImageViewHolder holder_ = (ImageViewHolder) holder;
        // The Kotlin check runs after the cast; a null holder passes the cast and fails here.
        Intrinsics.checkNotNullParameter(holder_, "holder");
        // intValue unboxes the entry, so a null entry throws NullPointerException here; i is below
        // getItemCount for every position RecyclerView binds.
        holder_.imageView.setImageResource(imageList.get(i).intValue());
        // A fresh listener on every bind keeps the reported position equal to the row's current
        // binding.
        holder_.itemView.setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public final int getItemCount() {
        return imageList.size();
    }
}
