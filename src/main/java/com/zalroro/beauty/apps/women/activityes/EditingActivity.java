/*
 * Lets the user place jewellery stickers over a photo and save the combined picture. The photo URI
 * must be set through the static setImageUri before the activity starts. onCreate wires the
 * toolbar, and initViews then decodes the photo, builds the category menu and hooks the touch and
 * seek-bar listeners. A tap in the bottom menu (menuMode 0) chooses a category and fills a
 * horizontal sticker list, switching menuMode to 1 so the next tap adds a sticker, while back
 * returns to the menu. Apply runs ShareTask, which captures contentRoot, saves it and opens
 * ShareActivity with the saved path.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.g.MenuAdapter;
import com.zalroro.beauty.apps.women.g.OnItemClickListener;
import com.zalroro.beauty.apps.women.gallery.AdManager;
import com.zalroro.beauty.apps.women.gallery.JewelleryAssets;
import com.zalroro.beauty.apps.women.view.StickerView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class EditingActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * These are static fields; onCreate and setupBottomMenu reassign them each time the activity
     * is created.
     */
    public static RelativeLayout headerLayout;
    public static RecyclerView bottomMenuList;
    /**
     * Category index from 0 to 5 chosen in the bottom menu; showStickers uses it to decide which
     * drawable list a tapped sticker comes from.
     */
    public int selectedCategory = 0;
    /**
     * Set through setImageUri, which FullScreenNativeActivity's skip button also calls, and read
     * once in initViews; if opening or decoding fails, the stack trace is printed and the photo
     * view stays empty.
     */
    static Uri selectedImageUri;

    LottieAnimationView loadingView;
    RelativeLayout contentRoot;
    private Bitmap photoBitmap;
    ImageView applyButton, photoImage, adImage;

    /**
     * Holds every added sticker in stacking order, with the last one on top; onTop moves an entry
     * to the end and onDelete removes it.
     */
    private ArrayList<View> stickerViews;
    /**
     * The one sticker in edit mode; it is null until the first sticker is added, which is why the
     * background touch handlers check for null.
     */
    private StickerView currentSticker;

    private SeekBar alphaSeekBar;
    RelativeLayout seekLayout, adLayout, rootLayout;
    MenuAdapter bottomMenuAdapter;
    StickerAdapter stickerAdapter;
    RecyclerView categoryList;

    /**
     * 0 means taps come from the bottom category menu and 1 means they come from the sticker list;
     * onItemClick branches on it because both adapters report to this same listener.
     */
    int menuMode = 0;

    private void initViews() {
        rootLayout = findViewById(R.id.rootlayout);
        // Touching the root takes the current sticker out of edit mode; returning true consumes
        // the event.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
               return true;
            }
        });
        seekLayout = findViewById(R.id.rel_seekview);
        loadingView = findViewById(R.id.lottieAnimationView);
        contentRoot = findViewById(R.id.mContentRootView);
        adLayout = findViewById(R.id.anylightad);
        photoImage = findViewById(R.id.iv_police_img);
        ImageView imageView = findViewById(R.id.iv_background);
        adImage = findViewById(R.id.galleryad);

        System.out.println("resul=>>>>>>>>>>" + selectedImageUri);
        try {
            InputStream input = getContentResolver().openInputStream(selectedImageUri);
            photoBitmap = BitmapFactory.decodeStream(input);
            input.close();
            RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.contentRoot.getLayoutParams();
            // getLayoutParams returns contentRoot's own params object, so this writes the bitmap's
            // pixel size into it; for example, a 1080x1440 photo sets width 1080 and height 1440.
            layoutParams.width = photoBitmap.getWidth();
            layoutParams.height = photoBitmap.getHeight();
            relativeLayout.setLayoutParams(layoutParams);
            photoImage.setImageBitmap(photoBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before any back handling, because the back handlers read categoryList, which
        // setupBottomMenu assigns.
        setupBottomMenu();

        // Touching the sticker area outside a sticker also ends editing; returning true keeps the
        // event from going further.
        contentRoot.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                        if (!(currentSticker == null)) {
                            currentSticker.setInEdit(false);
                        }
                } catch (Exception e) {}
                return true;
            }
        });

        photoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                } catch (Exception e) {}
            }
        });


        adImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    EditingActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photo.gallery.photo.albums")));
                } catch (Exception e) {
                }
            }
        });

        alphaSeekBar = findViewById(R.id.seekBar1);
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Maps progress to alpha as progress/255, so progress 255 gives full opacity and
            // progress 128 gives about 0.50.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (currentSticker != null) {
                        currentSticker.setAlpha(progress / 255.0f);
                    }
                } catch (Exception e) {
                }
            }
        });
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = getPackageName();
                try {
                    // Opens one store listing; on ActivityNotFoundException it retries with a
                    // listing built from this app's package name.
                    EditingActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photo.editor.makeup.face")));
                } catch (ActivityNotFoundException e) {
                    EditingActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        AdManager adManager = new AdManager();
        adManager.loadBanner((AdView) findViewById(R.id.adView));
    }

    /**
     * Loads the full drawable list for selectedCategory and adds the item at position as a new
     * sticker; values outside 0 to 5 add nothing, though the seek bar is still shown.
     */
    public void showStickers(int position) {
        seekLayout.setVisibility(View.VISIBLE);
        if (selectedCategory == 0) {
            addSticker(JewelleryAssets.loadEarringDrawables(this), position);
        } else if (selectedCategory == 1) {
            addSticker(JewelleryAssets.loadTajDrawables(this), position);
        } else if (selectedCategory == 2) {
            addSticker(JewelleryAssets.loadNecklaceDrawables(this), position);
        } else if (selectedCategory == 3) {
            addSticker(JewelleryAssets.loadBindiyaDrawables(this), position);
        } else if (selectedCategory == 4) {
            addSticker(JewelleryAssets.loadBindiDrawables(this), position);
        } else if (selectedCategory == 5) {
            addSticker(JewelleryAssets.loadMangalDrawables(this), position);
        }
    }

    /**
     * Creates a new horizontal StickerAdapter on every call and gives it the drawables for the
     * category. Categories 0, 1, 2 and 4 first refill their shared static list from files in a
     * subfolder of appDir; 3 and 5 go straight to their loaders. menuMode is set to 1 at the end,
     * so later taps add stickers.
     */
    public void loadCategory(int category) {
        categoryList.setHasFixedSize(true);
        categoryList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.categoryList.setLayoutManager(layoutManager);
        this.stickerAdapter = new StickerAdapter(this);
        this.stickerAdapter.setItemClickListener(this);
        this.categoryList.setAdapter(this.stickerAdapter);
        File[] subFiles;
        // Some categories are refilled from the files stored in the app directory
        if (category == 0) {
            JewelleryAssets.earringDrawables.clear();
            // The folder indices do not follow category order: category 0 reads jewelleryTypes[1],
            // 1 reads [2], 2 reads [0] and 4 reads [3].
            subFiles = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.jewelleryTypes[1]).listFiles();
            // listFiles returns null when the folder is missing or unreadable, which leaves the
            // list empty after the clear.
            if (subFiles != null) {
                int length = subFiles.length;
                for (int i = 0; i < length; i++) {
                    JewelleryAssets.earringDrawables.add(Drawable.createFromPath(subFiles[i].toString()));
                }
            }
            this.stickerAdapter.setDrawables(JewelleryAssets.loadEarringDrawables(this));
        } else if (category == 1) {
            JewelleryAssets.tajDrawables.clear();
            subFiles = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.jewelleryTypes[2]).listFiles();
            if (subFiles != null) {
                int length = subFiles.length;
                for (int i = 0; i < length; i++) {
                    JewelleryAssets.tajDrawables.add(Drawable.createFromPath(subFiles[i].toString()));
                }
            }
            this.stickerAdapter.setDrawables(JewelleryAssets.loadTajDrawables(this));
        } else if (category == 2) {
            JewelleryAssets.necklaceDrawables.clear();
            subFiles = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.jewelleryTypes[0]).listFiles();
            if (subFiles != null) {
                int length = subFiles.length;
                for (int i = 0; i < length; i++) {
                    JewelleryAssets.necklaceDrawables.add(Drawable.createFromPath(subFiles[i].toString()));
                }
            }
            this.stickerAdapter.setDrawables(JewelleryAssets.loadNecklaceDrawables(this));
        } else if (category == 3) {
            this.stickerAdapter.setDrawables(JewelleryAssets.loadBindiyaDrawables(this));
        } else if (category == 4) {
            JewelleryAssets.bindiDrawables.clear();
            subFiles = new File(JewelleryAssets.appDir.toString(), JewelleryAssets.jewelleryTypes[3]).listFiles();
            if (subFiles != null) {
                int length = subFiles.length;
                for (int i = 0; i < length; i++) {
                    JewelleryAssets.bindiDrawables.add(Drawable.createFromPath(subFiles[i].toString()));
                }
            }


            this.stickerAdapter.setDrawables(JewelleryAssets.loadBindiDrawables(this));
        } else if (category == 5) {
            this.stickerAdapter.setDrawables(JewelleryAssets.loadMangalDrawables(this));
        }


        stickerAdapter.notifyDataSetChanged();
        menuMode = 1;
    }

    public void setupToolbar() {
        applyButton = findViewById(R.id.tv_applay);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mirrors onBackPressed: while the sticker list is showing, this goes back to the
                // category menu instead of closing.
                if (categoryList.getVisibility() == View.VISIBLE) {
                    menuMode = 0;
                    seekLayout.setVisibility(View.GONE);
                    categoryList.setVisibility(View.GONE);
                    bottomMenuList.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                seekLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                // The button is disabled so a second tap can't start another save; onPostExecute
                // enables it again only when saving failed.
                new ShareTask().execute();
                applyButton.setEnabled(false);
            }
        });
    }

    /**
     * Assigns categoryList here as well, so it is set before loadCategory or either back handler
     * uses it.
     */
    public void setupBottomMenu() {
        categoryList = (RecyclerView) findViewById(R.id.category_item);
        bottomMenuList = (RecyclerView) findViewById(R.id.recycler_bottom_menu);
        bottomMenuList.setHasFixedSize(true);
        bottomMenuList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomMenuList.setLayoutManager(layoutManager);
        bottomMenuAdapter = new MenuAdapter(this);
        bottomMenuAdapter.setOnItemClickListener(this);
        bottomMenuList.setAdapter(bottomMenuAdapter);
        bottomMenuAdapter.setItems(JewelleryAssets.getCategories());
        bottomMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Hides the seek bar and the sticker list and resets menuMode to 0, so the next tap in the
        // bottom menu picks a category again.
        if (categoryList.getVisibility() == View.VISIBLE) {
            menuMode = 0;
            seekLayout.setVisibility(View.GONE);
            categoryList.setVisibility(View.GONE);
            bottomMenuList.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        headerLayout = findViewById(R.id.lout_header);
        // The list must exist before addSticker appends to it; setupToolbar runs before initViews,
        // so the handlers are wired before the photo loads.
        stickerViews = new ArrayList<>();
        setupToolbar();
        initViews();
    }

    public static void setImageUri(Uri uri) {
        selectedImageUri = uri;
    }


    /**
     * In mode 0, an index from 0 to 5 records the category and loads its stickers; any other index
     * only swaps which list is visible and leaves menuMode at 0. In mode 1, the index is a sticker
     * position within selectedCategory.
     */
    @Override
    public void onItemClick(View view, int index) {
        if (menuMode == 0) {
            bottomMenuList.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
            switch (index) {
                case 0:
                    selectedCategory = 0;
                    loadCategory(selectedCategory);
                    break;
                case 1:
                    selectedCategory = 1;
                    loadCategory(selectedCategory);
                    break;
                case 2:
                    selectedCategory = 2;
                    loadCategory(selectedCategory);
                    break;
                case 3:
                    selectedCategory = 3;
                    loadCategory(selectedCategory);
                    break;
                case 4:
                    selectedCategory = 4;
                    loadCategory(selectedCategory);
                    break;
                case 5:
                    selectedCategory = 5;
                    loadCategory(selectedCategory);
                    break;
            }
        } else {
            showStickers(index);
        }


    }

    private class ShareTask extends AsyncTask<String, Void, String> {
        /**
         * An empty string means nothing was saved, and onPostExecute treats it as the failure
         * case.
         */
        String result = "";


        protected void onPreExecute() {
            try {
                // Takes the current sticker out of edit mode before the capture.
                if (!(currentSticker == null)) {
                    currentSticker.setInEdit(false);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Only posts the capture to the UI thread and returns "Executed" straight away; the posted
         * Runnable is what sets result.
         */
        protected String doInBackground(String... params) {
            // The drawing cache has to be captured on the UI thread
            runOnUiThread(new Runnable() {
                public void run() {
                    EditingActivity.this.contentRoot.setDrawingCacheEnabled(true);
                    Bitmap bitmap = EditingActivity.this.contentRoot.getDrawingCache();
                    // saveBitmap's returned string becomes result, and onPostExecute passes it on
                    // as the saved image's path.
                    ShareTask.this.result = new JewelleryAssets().saveBitmap(EditingActivity.this, bitmap);
                    EditingActivity.this.contentRoot.setDrawingCacheEnabled(false);
                }
            });
            return "Executed";
        }

        protected void onPostExecute(String str) {
            EditingActivity.this.loadingView.setVisibility(View.GONE);
            if (this.result.isEmpty()) {
                Toast.makeText(EditingActivity.this, "Could not save the image", Toast.LENGTH_SHORT).show();
                applyButton.setEnabled(true);
                return;
            }
            // On success, the path travels in the "prth" extra to ShareActivity and this activity
            // finishes.
            Intent intent = new Intent(EditingActivity.this, ShareActivity.class);
            intent.putExtra("prth", this.result);
            EditingActivity.this.startActivity(intent);
            EditingActivity.this.finish();
        }
    }


    /**
     * Wraps the drawable at index in a StickerView that fills contentRoot, appends it to
     * stickerViews so it is topmost, and selects it. The cast requires the drawable to be a
     * BitmapDrawable.
     */
    private void addSticker(ArrayList<Drawable> drawables, int index) {
        seekLayout.setVisibility(View.VISIBLE);
        final StickerView sticker = new StickerView(EditingActivity.this);
        sticker.setBitmap(((BitmapDrawable) drawables.get(index)).getBitmap());
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public void onDelete() {
                // The sticker is removed from both the tracking list and the layout.
                stickerViews.remove(sticker);
                contentRoot.removeView(sticker);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode from the current sticker to the one the user touched.
                currentSticker.setInEdit(false);
                currentSticker = stickerView;
                currentSticker.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of stickerViews; for example, calling this on A in
                // [A, B, C] gives [B, C, A], and a sticker that is already last returns at once.
                int currentIndex = stickerViews.indexOf(stickerView);
                if (currentIndex == stickerViews.size() - 1) {
                    return;
                }
                StickerView topSticker = (StickerView) stickerViews.remove(currentIndex);
                // Adding at index size() appends, so the moved sticker becomes the last entry.
                stickerViews.add(stickerViews.size(), topSticker);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentRoot.addView(sticker, params);
        stickerViews.add(sticker);
        selectSticker(sticker);
    }

    /**
     * Keeps a single sticker in edit mode by clearing the previous one before marking the new one.
     */
    private void selectSticker(StickerView stickerView) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        currentSticker.setInEdit(true);
    }
}
