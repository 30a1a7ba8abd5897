/*
 * Shows a three-column grid of jewellery drawables and hands the index of the tapped cell back to
 * the caller as the "position" extra with RESULT_OK, then closes. onCreate reads the sticker type
 * and title from the launching intent before setup runs, because setup builds the header, the grid
 * and the ads from them.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.g.OnItemClickListener;
import com.zalroro.beauty.apps.women.g.StickerAdapter;
import com.zalroro.beauty.apps.women.gallery.AdManager;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;

public class BackgroundSelectActivity extends AppCompatActivity implements OnItemClickListener {
    RecyclerView backgroundList;
    StickerAdapter adapter;
    /**
     * Defaults to 0, and 0 is the only value for which setupRecycler gives the adapter any
     * drawables.
     */
    int stickerType = 0;
    String menuTitle;
    TextView titleView;
    ImageView galleryAdView;

    private void setup() {
        setupHeader();
        setupRecycler();
        AdManager adManager = AdManager.getInstance();
        adManager.showAdRandomly(3);
        adManager.loadBanner((AdView) findViewById(R.id.adView));
    }

    /**
     * The index is the adapter position of the tapped cell; the caller receives it through
     * onActivityResult.
     */
    @Override
    public void onItemClick(View view, int index) {
        Intent intent = new Intent();
        intent.putExtra("position", index);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setupHeader() {
        this.titleView = (TextView) findViewById(R.id.tv_tital);
        this.galleryAdView = (ImageView) findViewById(R.id.galleryad);
        this.titleView.setText(menuTitle);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BackgroundSelectActivity.this.finish();
            }
        });
        this.galleryAdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Any exception here, such as no app handling the VIEW intent, is swallowed,
                    // so the tap just does nothing.
                    BackgroundSelectActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photo.gallery.photo.albums")));
                } catch (Exception e) {
                }
            }
        });
    }

    public void setupRecycler() {

        this.backgroundList = (RecyclerView) findViewById(R.id.recycler_select_bg);
        this.backgroundList.setHasFixedSize(true);
        this.backgroundList.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.backgroundList.setLayoutManager(layoutManager);
        this.adapter = new StickerAdapter(this);
        this.adapter.setOnItemClickListener(this);
        this.backgroundList.setAdapter(this.adapter);
        if (this.stickerType == 0) {
            // Empties the shared static earring list, which EditingActivity.loadCategory also
            // fills, before the adapter is given the loaded earring drawables.
            JewelleryAssets.earringDrawables.clear();
            this.adapter.setDrawables(JewelleryAssets.loadEarringDrawables(this));
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // A missing key leaves stickerType at 0 and menuTitle null, so the grid still
                // loads earrings and the title shows no text.
                this.stickerType = bundle.getInt("StickerType");
                this.menuTitle = bundle.getString("menuTital");
            } catch (Exception e) {
            }
        }
        setup();
    }
}
