/*
 * Supplies one ImageFragment per file to a view pager, built on the state-saving fragment adapter
 * so off-screen pages can be destroyed and rebuilt on demand. The context and file array given to
 * the constructor are kept and used directly, and the page count is the array length.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.File;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    Context context;

    private File files[];

    public ImagePagerAdapter(FragmentManager fm, Context context, File[] files, int position) {
        super(fm);
        this.context = context;
        this.files = files;
        System.out.println("Arraylist=====>>>>" + this.files);
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Walks the indices until one equals the requested position, then builds a fragment for
        // that file. Null is returned only if no index matches.
        for (int i = 0; i <= files.length; i++) {
            if (i == position) {
                System.out.println("fffffff==========>>>>>>>" + files[position]);
                return new ImageFragment(context, this.files[position]);
            }
        }
        return null;
    }
}
