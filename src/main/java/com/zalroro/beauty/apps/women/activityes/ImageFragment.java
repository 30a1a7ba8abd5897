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
 * Shows one image file. Only the two-argument constructor sets context and file; through the empty
 * constructor both stay null and the view stays blank.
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


        // With no file the ImageView keeps its layout default.
        if (this.file != null) {
            Glide.with(this.context).load(this.file).into(this.imageView);
        }
        return view;
    }


    public ImageFragment(Context context, File file) {
        this.context = context;
        this.file = file;

    }


}
