/*
 * Shows a saved image and sends it to other apps, either through one app's SEND intent or through
 * a general share. onCreate reads the path from the "prth" extra, previews it with Glide and
 * routes most taps to onClick. Each share case in onClick builds a SEND intent with a FileProvider
 * content URI for that file. Each app-specific case limits the intent to one package and shows a
 * toast when no activity can take it. On every creation the screen either asks AdManager to show
 * an ad or, after a delay, offers the rate dialog.
 */
package com.zalroro.beauty.apps.women.activityes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.gallery.AdManager;

import java.io.File;
import java.util.Random;

public class ShareActivity extends Activity implements View.OnClickListener {
    ImageButton facebookButton;
    RelativeLayout facebookLayout;
    ImageButton googleButton;
    RelativeLayout googleLayout;
    ImageView homeView;
    ImageButton instagramButton;
    RelativeLayout instagramLayout;
    /**
     * Path from the launching intent. Every share case builds its File and content URI from it, so
     * it must be set before any tap.
     */
    String imagePath;
    ImageView previewImage;
    ImageButton shareButton;
    RelativeLayout shareLayout;
    ImageButton twitterButton;
    RelativeLayout twitterLayout;
    ImageButton whatsappButton;
    RelativeLayout whatsappLayout;
    ImageView backView,galleryAdView;
    ImageView adView,anyLightAdView;



    /**
     * Builds the rating dialog on the given activity. "Later" only closes it; "rate me" opens this
     * app's Play Store page and then closes it.
     */
    public void showRateDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.GdxTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.setting_dialoge);
        // Black at alpha 100 of 255, about 39%, dims the screen behind the dialog. This replaces
        // the transparent background set just above.
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        dialog.getWindow().setBackgroundDrawable(cd);
        RelativeLayout rlrateme = (RelativeLayout) dialog.findViewById(R.id.rel_rateme);
        ((RelativeLayout) dialog.findViewById(R.id.rel_later)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rlrateme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listing URL uses this app's own package name, so it follows the id of the
                // installed build.
                ShareActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ShareActivity.this.getPackageName())));
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A layout and its button share one case, so a tap on either the row or its icon does the same
     * thing. Every case returns, and ids not listed fall to default, which does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_anylight_ad: {
                String packageName = getPackageName();
                try {
                    // If no app can view this Play URL, the catch tries this app's own listing
                    // instead. A second ActivityNotFoundException thrown there is not caught.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photo.editor.makeup.face")));
                    return;
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            }

            case R.id.galleryad: {
                try {
                    // Any exception, including having no handler for the URL, is swallowed and the
                    // tap does nothing.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.photo.gallery.photo.albums")));
                } catch (Exception ignored) {
                }
                return;
            }

            case R.id.home: {
                Intent intent = new Intent(this, OptionActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so OptionActivity
                // becomes its root and Back cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            case R.id.ib_share:
            case R.id.rl_share: {
                // An empty provider means shareImage sets no package, so the system offers every
                // app that accepts the image.
                shareImage("");
                return;
            }
            case R.id.ib_what:
            case R.id.rl_whatsapp: {
                try {
                    Intent whatsAppIntent = new Intent("android.intent.action.SEND");
                    whatsAppIntent.setType("image/*");
                    whatsAppIntent.setPackage("com.whatsapp");
                    File media = new File(imagePath);
                    // The authority must match the FileProvider declared as package name plus
                    // ".provider". getUriForFile throws IllegalArgumentException for a file
                    // outside the provider's configured paths, and that exception passes through
                    // the ActivityNotFoundException catch below.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
                    // Without the read grant the receiving app cannot open the content URI.
                    whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    whatsAppIntent.putExtra("android.intent.extra.STREAM", uri);
                    startActivity(whatsAppIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // startActivity throws ActivityNotFoundException when the target package is
                    // missing or cannot take the intent, so this toast covers the not-installed
                    // case.
                    Toast.makeText(this, "First Install Whatsapp thane share Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case R.id.ib_face:
            case R.id.rl_facebook: {
                try {
                    Intent facebookIntent = new Intent("android.intent.action.SEND");
                    // Same flow as the WhatsApp case; only the target package and the toast text
                    // differ.
                    facebookIntent.setPackage("com.facebook.katana");
                    facebookIntent.setType("image/*");
                    File media = new File(imagePath);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
                    facebookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    facebookIntent.putExtra("android.intent.extra.STREAM", uri);

                    startActivity(facebookIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "First Install Facebook than share Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case R.id.ib_google:
            case R.id.rl_google: {
                try {
                    Intent googleplusIntent = new Intent("android.intent.action.SEND");
                    // Same flow again, limited to this package.
                    googleplusIntent.setPackage("com.google.android.apps.plus");
                    googleplusIntent.setType("image/*");
                    File media = new File(imagePath);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
                    googleplusIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    googleplusIntent.putExtra("android.intent.extra.STREAM", uri);
                    startActivity(googleplusIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "6. First Install Google Plus than share Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case R.id.ib_insta:
            case R.id.rl_instagram: {
                // Instagram is checked for up front instead of relying on
                // ActivityNotFoundException.
                shareToInstagram();
                return;
            }
            case R.id.ib_twitter:
            case R.id.rl_twitter: {
                try {
                    Intent twitterIntent = new Intent("android.intent.action.SEND");
                    // Same flow again, limited to this package.
                    twitterIntent.setPackage("com.twitter.android");
                    twitterIntent.setType("image/*");
                    File media = new File(imagePath);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
                    twitterIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    twitterIntent.putExtra("android.intent.extra.STREAM", uri);
                    startActivity(twitterIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "First Install Twitter than share Image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            default:
                return;
        }
    }

    /**
     * The path extra is read before the Glide preview and before any tap can reach the share cases
     * that need it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharenew);
        previewImage = (ImageView) findViewById(R.id.image);
        galleryAdView=(ImageView) findViewById(R.id.galleryad);
        backView=(ImageView) findViewById(R.id.back);
        homeView = (ImageView) findViewById(R.id.home);
        facebookLayout = (RelativeLayout) findViewById(R.id.rl_facebook);
        whatsappLayout = (RelativeLayout) findViewById(R.id.rl_whatsapp);
        instagramLayout = (RelativeLayout) findViewById(R.id.rl_instagram);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        twitterLayout = (RelativeLayout) findViewById(R.id.rl_twitter);
        googleLayout = (RelativeLayout) findViewById(R.id.rl_google);
        shareButton = (ImageButton) findViewById(R.id.ib_share);
        facebookButton = (ImageButton) findViewById(R.id.ib_face);
        whatsappButton = (ImageButton) findViewById(R.id.ib_what);
        twitterButton = (ImageButton) findViewById(R.id.ib_twitter);
        googleButton = (ImageButton) findViewById(R.id.ib_google);
        anyLightAdView=(ImageView) findViewById(R.id.iv_anylight_ad);
        instagramButton = (ImageButton) findViewById(R.id.ib_insta);
        // Null when the launching intent lacks "prth". In that case every share case throws
        // NullPointerException at new File(imagePath).
        imagePath = getIntent().getStringExtra("prth");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Unlike home, this only closes this screen and returns to the previous one.
            finish();
            }
        });

        adView=(ImageView) findViewById(R.id.ad);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.wow.girl.men.police.suit.photo.editor")));
                }
            }
        });
        // Glide takes the path string directly as a file path.
        Glide.with(this).load(imagePath).into(previewImage);

        homeView.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        whatsappLayout.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        instagramLayout.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        googleLayout.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        galleryAdView.setOnClickListener(this);
        Random random = new Random();
        int randomValue = random.nextInt(3);
        anyLightAdView.setOnClickListener(this);
        // One time in three an ad is shown, otherwise the rate dialog
        if (randomValue == 1) {
            AdManager.getInstance().showAdRandomly(1);
        } else {


            try {
                // The 2000 ms delay lets the screen appear first. isFinishing is checked because
                // the user may have left by then, and it avoids opening a dialog on an activity
                // that is closing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!ShareActivity.this.isFinishing()) {
                            ShareActivity.this.showRateDialog(ShareActivity.this);
                        }
                    }
                }, 2000);
            } catch (Exception e) {
            }
        }



    }

    /**
     * Builds one SEND intent with the image as EXTRA_STREAM plus a subject and text. provider
     * names a package to target; the empty string leaves the choice to the system.
     */
    private void shareImage(String provider) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        File media = new File(imagePath);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
        shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.sharetext) + " " + getResources().getString(R.string.app_name) + ". " + getResources().getString(R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + getPackageName());
        // Gives the receiving app read access to the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("android.intent.extra.TEXT", "Hey please check this awesome application \nhttps://play.google.com/store/apps/details?id=" + getPackageName());

        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        if (!"".equals(provider)) {
            shareIntent.setPackage(provider);
        }
        startActivity(shareIntent);
    }


    /**
     * getLaunchIntentForPackage returns null when Instagram is not installed or has no launcher
     * entry, and that null serves as the install check. Any exception, including a FileProvider
     * failure, ends in the same toast.
     */
    public void shareToInstagram() {
        try {
            if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.setPackage("com.instagram.android");
                File media = new File(imagePath);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", media);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra("android.intent.extra.STREAM", uri);
                share.setType("image/*");
                startActivity(share);
                return;
            }
            Toast.makeText(this, "First Install Instagram than share Image", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "First Install Instagram than share Image", Toast.LENGTH_SHORT).show();
        }
    }
}
