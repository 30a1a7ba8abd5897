/*
 * Displays a single image file with Glide inside the fragment_image layout.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zalroro.beauty.apps.women.R;

import java.io.File;

/**
 * Shows one image file. The two-argument constructor keeps the file in the arguments too, so a
 * fragment the system recreates through the empty constructor shows it again.
 */
@SuppressLint("ValidFragment")
public class ImageFragment extends Fragment {
    Context context;
    File file;
    ImageView imageView;

    public ImageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.context = getContext();
        // File is Serializable, so it travels in the arguments Bundle. getArguments() must be
        // non-null here.
        this.file = (File) getArguments().getSerializable("file");

        // Without a file in the arguments, the view is returned with an empty image.
        if (this.file != null) {
            Glide.with(this.context).load(this.file).into(this.imageView);
        }
        return view;
    }


    /**
     * Stores the file in the arguments, which onCreateView reads instead of the field.
     */
    public ImageFragment(Context context, File file) {
        this.context = context;
        this.file = file;
        Bundle args = new Bundle();
        args.putSerializable("file", file);
        setArguments(args);
    }


}
