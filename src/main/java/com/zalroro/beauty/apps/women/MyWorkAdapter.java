/*
 * Grid adapter that shows one thumbnail per file, loading each image with Glide from the file
 * array passed in at construction.
 */
package com.zalroro.beauty.apps.women;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class MyWorkAdapter extends BaseAdapter {

    Context context;

    File[] files;
    /**
     * Static, so each new adapter replaces the inflater for all instances with one from its own
     * context.
     */
    private static LayoutInflater inflater = null;

    public MyWorkAdapter(MyWorkActivity myWorkActivity, File[] list) {
        super();
        context = myWorkActivity;
        this.files=list;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        System.out.println("Mywork.size()===>>>>"+files.length);
    }

    /* view holder class */
    public static class MyWorkViewHolder {
        ImageView image;

    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the file, so callers index the files array directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so this holder lives only for the
        // one call.
        MyWorkViewHolder holder = new MyWorkViewHolder();
        View vi;
        vi = inflater.inflate(R.layout.mywork_item, null);
        holder.image = (ImageView) vi.findViewById(R.id.image);

        Glide.with(context).load(files[position]).into( holder.image);
   return vi;
    }

}
