/*
 * Lists the images saved in the app's album folder in a grid and, on a tap, opens a full-screen
 * pager over the same file array with share and delete actions. The files array is the shared
 * state: the grid adapter, the pager adapter and the share and delete handlers all index into it.
 * For that reason it is read from disk again and both adapters are rebuilt after each delete. The
 * preview is an overlay layout hidden by back, the close button or an emptied list, and each
 * creation of this screen shows an interstitial if one is ready.
 */
package com.zalroro.beauty.apps.women;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;
import com.zalroro.beauty.apps.women.activityes.ImagePagerAdapter;
import com.zalroro.beauty.apps.women.gallery.AdManager;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

import java.io.File;

public class MyWorkActivity extends AppCompatActivity {
    GridView gridView;
    private ViewPager viewPager;
    /**
     * Directory listing of the album folder; because grid and pager are built from this one array,
     * their positions agree.
     */
    private File[] files;
    MyWorkAdapter adapter;
    ImageView backButton, deleteButton, shareButton, closePreviewButton;
    RelativeLayout previewLayout;

    public void loadAd() {
        AdManager.getInstance().loadInterstitial(this);
    }

    /**
     * Shows the cached interstitial only if it has finished loading, then always asks for a new
     * one so a later call may find one ready.
     */
    public void showAd() {
        InterstitialAd interstitialAd = AdManager.getInstance().getInterstitial();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the preview overlay and only leaves the activity when the grid is
        // showing.
        if (previewLayout.getVisibility() == View.VISIBLE) {
            previewLayout.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        gridView = (GridView) findViewById(R.id.gridview);
        backButton = (ImageView) findViewById(R.id.back);
        deleteButton = (ImageView) findViewById(R.id.delete);
        shareButton = (ImageView) findViewById(R.id.share);
        previewLayout = (RelativeLayout) findViewById(R.id.big);
        viewPager = (ViewPager) findViewById(R.id.pager);
        showAd();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(MyWorkActivity.this);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager's current page is used as the index into files, which holds because
                // the pager adapter was built from this same array; the authority must match the
                // FileProvider declared for this package.
                Uri bmpUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", files[viewPager.getCurrentItem()]);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Jewellery Photo Editor");
                // These grants let the app chosen in the chooser read and write the shared content
                // URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        closePreviewButton = (ImageView) findViewById(R.id.back_above);
        closePreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
                previewLayout.setVisibility(View.GONE);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                previewLayout.setVisibility(View.VISIBLE);

                // A new pager adapter is built on every tap, opening at the tapped position so
                // grid index and page index match.
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getApplicationContext(), files,pos);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(pos);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Listing after the listeners are set is fine since none can fire before onCreate returns;
        // listFiles gives null when the folder is missing, and then no grid adapter is set.
        files = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.albumFolder).listFiles();

        if (files != null) {
            adapter = new MyWorkAdapter(this, files);
            gridView.setAdapter(adapter);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    public void showDeleteDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity, R.style.GdxTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delet_dialog);
        // This black drawable at alpha 100 of 255 replaces the transparent background set above,
        // giving a translucent dim behind the dialog.
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(cd);
        TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
        TextView noButton = (TextView) dialog.findViewById(R.id.no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is read before setAdapter resets it, and the pager gets the list
                // without the deleted file.
                int position = viewPager.getCurrentItem();
                files[position].delete();
                // Deleting the first page closes the preview, since there is no earlier page to
                // step back to.
                if(position==0){
                    previewLayout.setVisibility(View.GONE);
                }
                // Listing again after the delete gives an array without the removed file, so every
                // later index moves down by one.
                files = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.albumFolder).listFiles();
                // The pager reopens one page earlier, e.g. deleting index 3 of five files leaves
                // four and opens index 2.
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getApplicationContext(), files ,position -1);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(position - 1);

                if (files.length == 0) {
                    previewLayout.setVisibility(View.GONE);
                }
                // The grid gets a new adapter because MyWorkAdapter keeps the array it was built
                // with and would still show the deleted file.
                adapter = new MyWorkAdapter(MyWorkActivity.this, files);
                gridView.setAdapter(adapter);

                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
