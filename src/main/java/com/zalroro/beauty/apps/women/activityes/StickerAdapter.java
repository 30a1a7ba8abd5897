/*
 * Shows a list of drawables in a RecyclerView, one category_data_item per entry, loaded with
 * Glide, and reports taps to an OnItemClickListener. setDrawables replaces the contents and
 * refreshes the list. setItemClickListener must be called before the first tap, because each bound
 * click handler calls the listener directly.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.g.OnItemClickListener;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ImageViewHolder> {
    private Activity activity;
    private ArrayList<Drawable> drawables;
    private OnItemClickListener listener;

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout layout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.layout = (RelativeLayout) itemView.findViewById(R.id.rel_items);
            this.image = (ImageView) itemView.findViewById(R.id.image);
            itemView.setTag(itemView);
        }
    }

    public StickerAdapter(Activity activity) {
        this.activity = activity;
        // Starts empty, so getItemCount returns 0 until setDrawables is called.
        this.drawables = new ArrayList<>();
    }

    public int getItemCount() {
        return this.drawables.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another setDrawables call. The Drawable objects themselves are shared.
     */
    public void setDrawables(ArrayList<Drawable> drawables) {
        this.drawables.clear();
        this.drawables.addAll(drawables);
        notifyDataSetChanged();
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_data_item, parent, false));
    }

    /**
     * position is captured at bind time. setDrawables calls notifyDataSetChanged, which rebinds
     * the items, so the captured value matches the current list.
     */
    public void onBindViewHolder(ImageViewHolder imageViewHolder, final int position) {
        System.out.println("mPersonList.size()===>>>>>" + this.drawables.size());
        Glide.with(this.activity).load(this.drawables.get(position)).into(imageViewHolder.image);
        imageViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StickerAdapter.this.listener.onItemClick(v, position);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
