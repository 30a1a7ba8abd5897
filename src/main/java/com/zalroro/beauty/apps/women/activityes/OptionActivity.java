/*
 * Runs the app's start menu as a single Activity. Tapping the gallery tile starts an image pick,
 * which goes through the uCrop cropper and then on to EditingActivity, with a full-screen native
 * ad in front of the editor when one has loaded. Most other tiles open store pages, or the rate,
 * share or my-work screens. onCreate wires the promo tiles and then calls checkPermissions, so the
 * remaining buttons are bound either at once or in onRequestPermissionsResult. State is shared
 * through statics: the screen size here, and the native ad and image Uri held by
 * FullScreenNativeActivity and EditingActivity.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.zalroro.beauty.apps.women.MyWorkActivity;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.StoreActivity;
import com.zalroro.beauty.apps.women.gallery.AdManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptionActivity extends Activity {
    /**
     * Set once per onCreate from the default display, in raw pixels. They are public and static so
     * other classes can read them, and they hold 0 until this Activity has been created.
     */
    public static int screenHeight;
    public static int screenWidth;
    ImageView adsView;
    LinearLayout linearLayout;
    LinearLayout cameraMenu3Layout, cameraMenu4Layout, cameraMenu5Layout, cameraMenu6Layout;
    ImageView headerImage;
    ImageView menButton;
    ImageView traditionalButton;
    ImageView coupleButton;
    ImageView blazerButton;
    ImageView armyButton;
    ImageView rateButton;
    LinearLayout cameraButton;
    ImageView myWorkButton;
    ImageView storeButton;
    LinearLayout galleryMainButton;
    LinearLayout galleryButton;
    /**
     * Kept as fields so the builder and loader outlive loadNativeAd; each call replaces both with
     * new instances.
     */
    AdLoader.Builder adLoaderBuilder;
    AdLoader adLoader;
    RelativeLayout anyLightAdLayout;
    /**
     * Read only in the request-9062 branch of onActivityResult, where it is wrapped in a content
     * Uri before cropping.
     */
    File cameraFile;
    /**
     * Holds the most recent crop output, or null if uCrop gave none.
     */
    public Uri croppedUri;
    private RelativeLayout relOneLayout, relTwoLayout, relThreeLayout, relFourLayout;

    /**
     * Collects every permission not yet granted and asks for all of them in one system dialog with
     * request code 1, on API 23 and up. For example, with storage granted and camera denied,
     * permissionsNeeded ends up as [CAMERA] and only the camera is requested. Whichever branch
     * below runs, the request is the same.
     */
    private void requestMissingPermissions() {
        List<String> list = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        // A false result means the permission is missing and no rationale is due, and only then
        // does a label go into list; a missing permission is added to permissionsNeeded either
        // way.
        if (!addMissingPermission(permissionsNeeded, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            list.add("Read Storage");
        }
        if (!addMissingPermission(permissionsNeeded, "android.permission.CAMERA")) {
            list.add("Camera");
        }
        // When nothing is missing, no dialog is shown and onRequestPermissionsResult is never
        // called from here.
        if (permissionsNeeded.size() > 0) {
            if (list.size() > 0) {
                for (int i = 0; i < 1; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
                    }
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
            }
        }
    }

    /**
     * Looks up every remaining button and attaches its click handler. It must run after
     * setContentView, and it is reached from checkPermissions or onRequestPermissionsResult, so it
     * can run once at start and again after a permission answer; each run replaces the listeners.
     */
    private void bindViews() {
        this.cameraButton = (LinearLayout) findViewById(R.id.iv_camera);
        this.myWorkButton = (ImageView) findViewById(R.id.mywork);
        this.storeButton = (ImageView) findViewById(R.id.store);
        this.coupleButton = (ImageView) findViewById(R.id.couple);
        this.galleryButton = (LinearLayout) findViewById(R.id.iv_gallery);
        this.blazerButton = (ImageView) findViewById(R.id.blazzer);
        this.menButton = (ImageView) findViewById(R.id.men);
        this.traditionalButton = (ImageView) findViewById(R.id.traditional);
        this.armyButton = (ImageView) findViewById(R.id.arymy);
        this.galleryMainButton = (LinearLayout) findViewById(R.id.gallerymain);
        this.rateButton = (ImageView) findViewById(R.id.iv_rate);
        // The gallery tile starts the pick, crop and edit chain through pickImage.
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity.this.pickImage();
            }
        });
        this.myWorkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity optionActivity = OptionActivity.this;
                optionActivity.startActivity(new Intent(optionActivity.getApplicationContext(), MyWorkActivity.class));
            }
        });
        this.galleryMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can open the link, the ActivityNotFoundException is caught and the tap
                // does nothing.
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=photography.blackgallery.android")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity.this.rateApp();
            }
        });
        this.menButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.traditionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.traditional.couple.photo.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.coupleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.couple.photo.suits")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.blazerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.Wow.Men.Suit.Photo.Editor")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        this.armyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.army.dress.photo.commando.photo.editor")));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        findViewById(R.id.iv_shareus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity.this.shareApp();
            }
        });
        findViewById(R.id.iv_moreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme is tried first; if no app handles it, the same developer page
                // opens as an https link instead.
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://developer?id=SAMPLE+PUBLISHER")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=SAMPLE+PUBLISHER")));
                }
            }
        });
        this.storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity optionActivity = OptionActivity.this;
                optionActivity.startActivity(new Intent(optionActivity.getApplicationContext(), StoreActivity.class));
            }
        });
        // Despite the field name, this tile opens a store page and does not start a camera
        // capture.
        this.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=photography.blackgallery.android")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=photography.blackgallery.android")));
                }
            }
        });
    }

    /**
     * The AdManager singleton owns the interstitial, so a load started here is what
     * showInterstitialAd later finds.
     */
    public void loadInterstitialAd() {
        AdManager.getInstance().loadInterstitial(this);
    }

    /**
     * Shows the interstitial only if one has finished loading, so a tap before that shows nothing.
     */
    public void showInterstitialAd() {
        InterstitialAd interstitialAd = AdManager.getInstance().getInterstitial();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so the next tap has a fresh ad to use.
        loadInterstitialAd();
    }

    /**
     * Returns true and binds the buttons when both storage and camera are granted, or on any API
     * level below 23, where permissions are granted at install. Otherwise it starts the request
     * and returns false, and binding waits for onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                bindViews();
                return true;
            }
            requestMissingPermissions();
            return false;
        }
        bindViews();
        return true;
    }

    /**
     * Requests one app-install native ad with the unit id from resources. When it arrives it is
     * stored in the static FullScreenNativeActivity.nativeAd, and onActivityResult checks that
     * field after a crop to decide whether the ad screen goes in front of the editor.
     */
    public void loadNativeAd() {
        this.adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.nativ_adid));
        this.adLoaderBuilder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // Each new ad overwrites the static field, so only the latest loaded ad is kept.
                FullScreenNativeActivity.nativeAd = nativeAppInstallAd;
            }
        });
        this.adLoader = this.adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        // Loading runs in the background, so the ad may not have arrived by the time the crop
        // finishes.
        this.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the native ad load first, so it can arrive while the user picks and crops. The pick
     * result comes back to onActivityResult with request code 9072.
     */
    public void pickImage() {
        Intent intent;
        loadNativeAd();
        // Below API 19 the plain GET_CONTENT picker is used; from 19 on, OPEN_DOCUMENT with the
        // OPENABLE category limits the choice to documents whose content can be opened as a
        // stream.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent("android.intent.action.GET_CONTENT");
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
    }

    /**
     * Opens this app's own store page, using the installed package name so the link follows the
     * build's application id.
     */
    public void rateApp() {
        String packageName = getPackageName();
        try {
            // If no app handles market: links, the ActivityNotFoundException falls through to the
            // https form of the same page.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Shares a plain-text invitation through the system chooser. With an app name X and package p,
     * the text reads: X, a blank line, "Let me recommend you this application for X ", a blank
     * line, then the store link ending in id=p.
     */
    public void shareApp() {
        String packageName = getPackageName();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The app name also goes in as the subject, for targets such as mail that use one.
        intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
        StringBuilder sb = new StringBuilder();
        sb.append(getResources().getString(R.string.app_name));
        sb.append("\n\n");
        sb.append("Let me recommend you this application for ");
        sb.append(getResources().getString(R.string.app_name));
        sb.append(" \n\n");
        String message = sb.toString();
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(message);
        textBuilder.append("https://play.google.com/store/apps/details?id=");
        textBuilder.append(packageName);
        intent.putExtra("android.intent.extra.TEXT", textBuilder.toString());
        startActivity(Intent.createChooser(intent, "Share With Frinds"));
    }

    /**
     * Routes three request codes: 9072 for a picked image, uCrop's REQUEST_CROP for a finished
     * crop, and 9062 for a camera capture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick or crop, or any other non-OK result, ends the chain here with no
        // message.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 9072) {
            try {
                // If the result intent is null, getData throws a NullPointerException, which the
                // catch below only prints.
                startCrop(intent.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // uCrop puts the output Uri in the result intent; here it is the cache file named in
            // startCrop.
            this.croppedUri = UCrop.getOutput(intent);
            if (this.croppedUri != null) {
                // When a native ad loaded during the pick, the Uri goes to
                // FullScreenNativeActivity and EditingActivity is started first, so the ad screen
                // opens on top of the editor.
                if (FullScreenNativeActivity.nativeAd != null) {
                    FullScreenNativeActivity.setImageUri(this.croppedUri);
                    startActivity(new Intent(this, EditingActivity.class));
                    startActivity(new Intent(this, FullScreenNativeActivity.class));
                    // Returning here keeps the no-ad path below from starting a second editor.
                    return;
                }
                // With no ad loaded, the editor gets the Uri directly and opens on its own.
                EditingActivity.setImageUri(this.croppedUri);
                startActivity(new Intent(this, EditingActivity.class));
            }
        } else if (requestCode == 9062) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(getPackageName());
                sb.append(".provider");
                // The authority is the running package name plus ".provider", so for an app id a.b
                // it is a.b.provider. Any failure building the Uri is caught by the outer catch
                // and only printed.
                Uri contentUri = FileProvider.getUriForFile(this, sb.toString(), this.cameraFile);
                try {
                    startCrop(contentUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the header, the promo tiles and the ad button, checks permissions, starts an
     * interstitial, and records the screen size. The views must be found after setContentView or
     * findViewById returns null.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_option);
        this.linearLayout = (LinearLayout) findViewById(R.id.linear);
        this.relOneLayout = (RelativeLayout) findViewById(R.id.rel_one);
        this.relTwoLayout = (RelativeLayout) findViewById(R.id.rel_two);
        this.relThreeLayout = (RelativeLayout) findViewById(R.id.rel_three);
        this.relFourLayout = (RelativeLayout) findViewById(R.id.rel_four);
        this.headerImage = (ImageView) findViewById(R.id.had);
        this.anyLightAdLayout = (RelativeLayout) findViewById(R.id.anylightad);
        this.cameraMenu3Layout = (LinearLayout) findViewById(R.id.iv_menucameracon3layout);
        this.cameraMenu4Layout = (LinearLayout) findViewById(R.id.iv_menucameracon4layout);
        this.cameraMenu5Layout = (LinearLayout) findViewById(R.id.iv_menucameracon5layout);
        this.cameraMenu6Layout = (LinearLayout) findViewById(R.id.iv_menucameracon6layout);
        // The four rel_ tiles and the four camera-menu tiles below each open a fixed store page.
        this.relOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.woman.police.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.woman.police.suit.photo.editor")));
                }
            }
        });
        this.relTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.traditional.couple.photo.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.traditional.couple.photo.suit.photo.editor")));
                }
            }
        });
        this.relThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.Wow.Men.Suit.Photo.Editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.Wow.Men.Suit.Photo.Editor")));
                }
            }
        });
        this.relFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.couple.photo.suits")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.couple.photo.suits")));
                }
            }
        });
        this.cameraMenu3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor")));
                }
            }
        });
        this.cameraMenu4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.army.dress.photo.commando.photo.editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.wow.army.dress.photo.commando.photo.editor")));
                }
            }
        });
        this.cameraMenu5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.music.video.maker")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.music.video.maker")));
                }
            }
        });
        this.cameraMenu6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.cut.out.photo.background.editor")));
                } catch (ActivityNotFoundException e) {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.cut.out.photo.background.editor")));
                }
            }
        });
        // The first link points to a fixed app's page. If no app can open it, the fallback builds
        // this app's own store link from packageName.
        this.anyLightAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = OptionActivity.this.getPackageName();
                try {
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.photo.editor.makeup.face")));
                } catch (ActivityNotFoundException e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://play.google.com/store/apps/details?id=");
                    sb.append(packageName);
                    OptionActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                }
            }
        });
        this.adsView = (ImageView) findViewById(R.id.ads);
        // The result is not used here; if permissions are missing, the buttons are bound later in
        // onRequestPermissionsResult instead.
        checkPermissions();
        // Shows an interstitial at startup through the shared AdManager, which also holds the ad
        // later used by showInterstitialAd.
        AdManager.getInstance().loadAndShowInterstitial(this);
        this.adsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionActivity.this.showInterstitialAd();
            }
        });
        // getMetrics reports the display size in raw pixels, so the sizes tested below are pixel
        // counts, not dp.
        DisplayMetrics screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        screenHeight = screenMetrics.heightPixels;
        screenWidth = screenMetrics.widthPixels;
        System.out.println("Devicewidth=====>>>>>>>>" + screenWidth);
        System.out.println("Deviceheight=====>>>>>>>>" + screenHeight);
        // taller screens get a larger top margin on the header image
        if (screenWidth == 1080 && screenHeight >= 2016) {
            // Only exact widths of 1080 or 720 can match. For example, 1080 by 2160 gets a top
            // margin of 220, and 720 by 1280 matches neither branch because 1280 is below 1344.
            RelativeLayout paramsHolder = new RelativeLayout(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.headerImage.getLayoutParams();
            // The margin is written into the header image's own LayoutParams object, so the header
            // carries the new value; paramsHolder only receives the same object.
            layoutParams.topMargin = 220;
            paramsHolder.setLayoutParams(layoutParams);
        } else if (screenWidth == 720 && screenHeight >= 1344) {
            RelativeLayout paramsHolder = new RelativeLayout(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.headerImage.getLayoutParams();
            // The same rule at 720 wide: a height of 1344 or more gets a margin of 140 pixels.
            layoutParams.topMargin = 140;
            paramsHolder.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any request code reaches this method; request code 1 is the only one sent in this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The buttons are bound whatever the answer: most of them need neither permission.
        bindViews();
    }

    /**
     * Opens uCrop on the given Uri with the app's colors, and the result returns through
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        // The output path is one fixed file in the cache directory, so each crop overwrites the
        // previous one and EditingActivity always gets the same file Uri.
        UCrop crop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "SampleCropImage")));
        UCrop.Options options = new UCrop.Options();
        options.setActiveWidgetColor(getResources().getColor(R.color.menu_selected_color));
        options.setToolbarTitle("Crop Image");
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.menu_selected_color));
        crop.withOptions(options);
        // Passing the Activity makes uCrop deliver its result to this Activity's onActivityResult.
        crop.start(this);
    }

    /**
     * Adds the permission to permissionsNeeded when it is missing, on API 23 and up.
     */
    private boolean addMissingPermission(List<String> permissionsNeeded, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
                // The system gives no rationale on a first request or after the user blocks
                // further prompts; only that case returns false.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    return false;
                }
            }
        }
        // This is also the result below API 23, where nothing is checked and the list is left
        // unchanged.
        return true;
    }
}
