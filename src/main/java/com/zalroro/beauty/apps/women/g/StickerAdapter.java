/*
 * Shows sticker drawables in RecyclerView rows, loading each one into the row's image through
 * Glide, and reports taps to an OnItemClickListener with the row position. The list starts empty,
 * so the count is zero until setDrawables clears it, refills it with the given items and redraws
 * every row. A listener has to be registered before a row is tapped.
 */
package com.zalroro.beauty.apps.women.g;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalroro.beauty.apps.women.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private OnItemClickListener listener;
    /**
     * Created once in the constructor and never replaced, so setDrawables always refills this same
     * list instead of keeping the caller's.
     */
    private ArrayList<Drawable> drawables;
    private Activity activity;

    public StickerAdapter(Activity activity) {
        this.activity = activity;
        drawables = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }

    public void setDrawables(ArrayList<Drawable> items) {
        this.drawables.clear();
        this.drawables.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stickers_select, parent, false);
        return new StickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {

        // Glide.with(activity) ties the load to that activity's lifecycle, and Glide also accepts
        // a Drawable as the source.
        Glide.with(activity)
                .load(drawables.get(position))
                .into(holder.background);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, not a fresh lookup.
                listener.onItemClick(view, position);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the clickable root and the image view from row_stickers_select, found once per
     * inflated row.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView background;

        public StickerViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.lin_root);
            background = itemView.findViewById(R.id.iv_background);
            itemView.setTag(itemView);
        }
    }
}
