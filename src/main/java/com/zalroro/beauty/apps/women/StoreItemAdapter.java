/*
 * Grid adapter for store items. Each row shows the item's remote image, a download or done icon
 * chosen by its downloaded flag, and a hidden loader. Tapping an item not yet downloaded swaps the
 * icon for an animated loader and passes its position to the OnDownloadClickListener, while a
 * downloaded item only gets a toast. The loader stays until getView runs again for that row, which
 * resets the icon and hides the loader.
 */
package com.zalroro.beauty.apps.women;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class StoreItemAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * Static, shared by all instances and replaced by each constructor.
     */
    private static LayoutInflater inflater = null;
    ArrayList<DownloadItem> items;
    OnDownloadClickListener listener;

    public StoreItemAdapter(Activity storeActivity, ArrayList<DownloadItem> list, String category, OnDownloadClickListener listener) {
        super();
        this.activity = storeActivity;
        this.items = list;
        this.listener = listener;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* view holder class */
    public static class StoreItemViewHolder {
        ImageView image;
        RelativeLayout itemLayout;
        ImageView downloadIcon;
        ImageView loader;
    }

    public interface OnDownloadClickListener {
        /**
         * Receives the list position of the tapped item, which is also its index in items.
         */
        void onDownloadClick(int pos);
    }

    ;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreItemViewHolder holder = new StoreItemViewHolder();
        View vi;
        // A new row is inflated on every call and convertView is ignored, so the click listener
        // below always captures this row's own holder.
        vi = inflater.inflate(R.layout.store_item, null);
        holder.itemLayout = (RelativeLayout) vi.findViewById(R.id.rel_item);
        holder.image = (ImageView) vi.findViewById(R.id.image);
        holder.loader = (ImageView) vi.findViewById(R.id.loadder);
        holder.downloadIcon = (ImageView) vi.findViewById(R.id.down);
        // the animated gif is shown while the item image loads
        Glide.with(activity).load(items.get(position).getUrl())
                .thumbnail(Glide.with(activity).load(R.drawable.gif123)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.image);
        if (items.get(position).downloaded) {
            holder.downloadIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.true1));
        } else {
            holder.downloadIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.download));
        }
        // Every bind shows the icon and hides the loader, so a row redrawn after its download
        // finishes or fails loses the spinner.
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.loader.setVisibility(View.GONE);
        // The position is kept on the view as its tag and read back in the listener as an Integer.
        holder.itemLayout.setTag(position);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) view.getTag();
                // The flag is read from items at click time, so an item marked downloaded since
                // the row was drawn gets the toast instead.
                if (!items.get(pos).downloaded) {
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.loader.setVisibility(View.VISIBLE);
                    // empty source, so only the animated gif is shown as a loader
                    Glide.with(activity).load("")
                            .thumbnail(Glide.with(activity).load(R.drawable.gif123)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)))
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.loader);
                    // The loader is already showing at this point, whether or not a listener is
                    // set.
                    if (listener != null) {
                        listener.onDownloadClick(pos);
                    }
                } else {
                    Toast.makeText(activity, "Already saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return vi;
    }

}
