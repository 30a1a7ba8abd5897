/*
 * Binds MenuModel entries, each an icon resource and a name, to rows of a RecyclerView and passes
 * row taps to a registered OnItemClickListener along with the tapped position. Callers replace the
 * whole list through setItems, which copies the entries into the adapter's own list and refreshes
 * every row. The listener has to be set before any row is tapped, because the click handler calls
 * it directly.
 */
package com.zalroro.beauty.apps.women.g;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.h.MenuModel;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private SharedPreferences preferences;
    /**
     * The adapter's own list: setItems copies element references into it, so later changes to the
     * caller's list stay hidden until setItems is called again.
     */
    private ArrayList<MenuModel> items = new ArrayList<>();
    private OnItemClickListener listener;

    public MenuAdapter(Activity activity) {
        preferences = activity.getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<MenuModel> items) {
        this.items.clear();
        this.items.addAll(items);
        // Refreshes every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_list, parent, false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {
        // getIcon is passed to setImageResource, so it must be a drawable resource id.
        holder.icon.setImageResource(items.get(position).getIcon());
        holder.name.setText(items.get(position).getName());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was last bound.
                listener.onItemClick(view, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the root layout, icon and label looked up once from row_menu_list, so binding a
     * recycled row does not search the view tree again.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView icon;
        TextView name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lin_root);
            icon = itemView.findViewById(R.id.iv_menuIcon);
            name = itemView.findViewById(R.id.tv_menuName);
            itemView.setTag(itemView);
        }
    }
}
