/*
 * Holds the jewellery artwork and the category menu of a photo editor as static lists, and writes
 * finished pictures to external storage as PNG files. Each loader method reads a fixed, ordered
 * run of drawable resources through an Activity's Resources into its own public static list and
 * returns that same list, so all callers share one list per jewellery kind. getCategories rebuilds
 * the six-entry category menu in place each time it runs. saveBitmap is the only instance method:
 * it builds a time-stamped file under appDir and albumFolder, compresses the bitmap into it and
 * reports where it went.
 */
package com.zalroro.beauty.apps.women.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.zalroro.beauty.apps.women.R;
import com.zalroro.beauty.apps.women.h.MenuModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * All state lives in public static fields, so the lists persist while the class stays loaded and
 * any class can read or change them; only saveBitmap needs an instance.
 */
public class JewelleryAssets {

    /**
     * Resolved once, when the class is first loaded, against the shared external storage root;
     * saveBitmap writes into its albumFolder subfolder and creates both directories on demand.
     */
    public static File appDir = new File(Environment.getExternalStorageDirectory(), "Jewellery Photo Editor");
    /**
     * Four kind names in a fixed order, separate from the six labels getCategories builds, so an
     * index here does not match a menu position: index 0 is Necklace here but Ear Rings in the
     * menu.
     */
    public static String[] jewelleryTypes = {"Necklace", "EarRings", "Crown", "Bindi"};
    /**
     * Backing list for getCategories, which clears and refills this same object rather than
     * creating a new one, so a reference taken earlier sees the rebuilt contents.
     */
    public static ArrayList<MenuModel> categoryItems = new ArrayList<>();
    /**
     * Subfolder name under appDir where saveBitmap writes; changing it sends new saves elsewhere
     * and leaves earlier files where they are.
     */
    public static String albumFolder = "MyWork";
    /**
     * One shared list per jewellery kind, each filled only by its matching load method below; they
     * start empty, so reading one before its loader has run yields no images.
     */
    public static ArrayList<Drawable> earringDrawables = new ArrayList<Drawable>();
    public static ArrayList<Drawable> tajDrawables = new ArrayList<Drawable>();
    public static ArrayList<Drawable> necklaceDrawables = new ArrayList<Drawable>();

    /**
     * The bindiya and bindi lists are distinct and are filled by different loaders from different
     * resource sets, 27 and 33 images respectively.
     */
    public static ArrayList<Drawable> bindiyaDrawables = new ArrayList<Drawable>();
    public static ArrayList<Drawable> bindiDrawables = new ArrayList<Drawable>();
    public static ArrayList<Drawable> mangalDrawables = new ArrayList<Drawable>();

    /**
     * Returns six menu entries, each with an icon resource, a label and a true flag, in this
     * display order: Ear Rings, Crown, Necklace, Headset, Bindi, Mangal Sutra.
     */
    public static ArrayList<MenuModel> getCategories() {
        // Clearing first keeps the list at exactly six entries however often this is called;
        // without it each call would append another six.
        categoryItems.clear();
        categoryItems.add(new MenuModel(R.drawable.ear_ring, "Ear Rings", true));
        categoryItems.add(new MenuModel(R.drawable.crown, "Crown", true));
        categoryItems.add(new MenuModel(R.drawable.necklace, "Necklace", true));
        categoryItems.add(new MenuModel(R.drawable.headset, "Headset", true));
        categoryItems.add(new MenuModel(R.drawable.bindi, "Bindi", true));
        categoryItems.add(new MenuModel(R.drawable.mangal_sutra, "Mangal Sutra", true));
        // The return value is the shared static field itself, so a caller that adds or removes
        // items changes what every other holder sees until the next call rebuilds it.
        return categoryItems;
    }



    /**
     * Writes the bitmap as a PNG and returns its absolute path, ending in MyWork/Jewellery_ plus a
     * seconds count and .png. The context argument is not read. Failures are printed and
     * swallowed, so callers test the returned string for emptiness instead of catching exceptions.
     */
    public String saveBitmap(Context context, Bitmap bitmap) {
        String filePath = "";
        File albumPath = new File(appDir, albumFolder);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below throws, the catch prints it, and the method returns the empty string.
        albumPath.mkdirs();
        // Milliseconds divided by 1000 give whole seconds, e.g. 1234567890123 becomes 1234567890.
        // Two saves within the same second therefore get the same name, and the later one
        // overwrites the earlier file.
        String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        File file = new File(albumPath, "Jewellery_" + timeStamp + ".png");
        FileOutputStream fos = null;
        // The path is returned only once the picture is written; otherwise it stays empty.
        try {
            // Opening the stream creates or truncates the file before any pixels are written, so
            // after a failed compress a file may still exist on disk even though the returned path
            // is empty.
            fos = new FileOutputStream(file);
            // compress signals an encoding failure by returning false rather than throwing, which
            // leaves filePath empty. PNG is lossless, so the quality value 100 has no effect on
            // the output. A null bitmap throws NullPointerException here, and the catch below
            // absorbs it.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                filePath = file.getAbsolutePath();
            }
        } catch (Exception exp) {
            // Catching Exception rather than only IOException also covers runtime failures such as
            // a null bitmap, so the write step never throws to the caller.
            exp.printStackTrace();
        } finally {
            // Closing in finally releases the file handle on both the success and the failure
            // path; fos is still null when the constructor itself threw, hence the check.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A failure while closing does not reset filePath, so a path set after a successful
        // compress is still returned.
        return filePath;
    }

    // Converts using the system display density rather than the context's
    public static int dpToPx(Context context, int dp) {
        // Multiplies by the density scale and the cast truncates toward zero: at density 2.0, 16
        // dp gives 32 px; at 1.5, 15 dp gives 22.5, cut to 22. The context parameter is not read.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Appends earing1 through earing33 in that order, so index i holds earing(i+1), getting each
     * Drawable through the Activity's Resources. Unlike getCategories it does not clear the list
     * first, so calling it again adds another 33 entries after the existing ones.
     */
    public static ArrayList<Drawable> loadEarringDrawables(Activity activity) {
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing1));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing2));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing3));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing4));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing5));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing6));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing7));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing8));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing9));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing10));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing11));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing12));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing13));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing14));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing15));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing16));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing17));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing18));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing19));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing20));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing21));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing22));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing23));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing24));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing25));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing26));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing27));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing28));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing29));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing30));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing31));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing32));
        earringDrawables.add(activity.getResources().getDrawable(R.drawable.earing33));
        // Returns the static list itself rather than a new list, so the caller and every other
        // reader of earringDrawables share one object.
        return earringDrawables;
    }

    /**
     * Loads taj1 to taj47, the largest set here at 47 images, into tajDrawables in numeric order;
     * like the other loaders it appends to whatever the list already holds.
     */
    public static ArrayList<Drawable> loadTajDrawables(Activity activity) {
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj1));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj2));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj3));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj4));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj5));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj6));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj7));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj8));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj9));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj10));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj11));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj12));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj13));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj14));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj15));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj16));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj17));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj18));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj19));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj20));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj21));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj22));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj23));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj24));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj25));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj26));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj27));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj28));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj29));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj30));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj31));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj32));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj33));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj34));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj35));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj36));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj37));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj38));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj39));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj40));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj41));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj42));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj43));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj44));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj45));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj46));
        tajDrawables.add(activity.getResources().getDrawable(R.drawable.taj47));
        return tajDrawables;
    }

    /**
     * Loads the zero-padded resources n_01 to n_45 in order, so index 0 holds n_01 and index 44
     * holds n_45; on an empty list one call leaves 45 entries.
     */
    public static ArrayList<Drawable> loadNecklaceDrawables(Activity activity) {

        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_01));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_02));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_03));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_04));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_05));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_06));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_07));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_08));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_09));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_10));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_11));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_12));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_13));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_14));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_15));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_16));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_17));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_18));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_19));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_20));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_21));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_22));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_23));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_24));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_25));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_26));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_27));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_28));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_29));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_30));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_31));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_32));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_33));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_34));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_35));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_36));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_37));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_38));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_39));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_40));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_41));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_42));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_43));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_44));
        necklaceDrawables.add(activity.getResources().getDrawable(R.drawable.n_45));
        // Prints the list size to standard output after the adds, e.g. 45 on the first call and 90
        // on a second, since nothing here clears the list.
        System.out.println("collectionsList.size()=<" + necklaceDrawables.size());
        return necklaceDrawables;
    }

    /**
     * Fills bindiyaDrawables with bindiya1 to bindiya27 in numeric order, giving 27 entries on an
     * empty list; it neither reads nor changes the bindi list.
     */
    public static ArrayList<Drawable> loadBindiyaDrawables(Activity activity) {
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya1));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya2));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya3));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya4));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya5));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya6));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya7));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya8));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya9));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya10));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya11));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya12));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya13));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya14));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya15));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya16));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya17));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya18));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya19));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya20));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya21));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya22));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya23));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya24));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya25));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya26));
        bindiyaDrawables.add(activity.getResources().getDrawable(R.drawable.bindiya27));
        return bindiyaDrawables;
    }

    /**
     * Fills bindiDrawables with bindi1 to bindi33, so index i holds bindi(i+1); these are a
     * different resource set from the bindiya images.
     */
    public static ArrayList<Drawable> loadBindiDrawables(Activity activity) {
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi1));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi2));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi3));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi4));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi5));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi6));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi7));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi8));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi9));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi10));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi11));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi12));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi13));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi14));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi15));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi16));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi17));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi18));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi19));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi20));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi21));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi22));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi23));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi24));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi25));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi26));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi27));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi28));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi29));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi30));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi31));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi32));
        bindiDrawables.add(activity.getResources().getDrawable(R.drawable.bindi33));
        return bindiDrawables;
    }

    /**
     * Fills mangalDrawables with the zero-padded m_01 to m_23 in numeric order, the smallest set
     * here at 23 images.
     */
    public static ArrayList<Drawable> loadMangalDrawables(Activity activity) {
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_01));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_02));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_03));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_04));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_05));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_06));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_07));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_08));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_09));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_10));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_11));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_12));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_13));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_14));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_15));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_16));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_17));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_18));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_19));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_20));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_21));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_22));
        mangalDrawables.add(activity.getResources().getDrawable(R.drawable.m_23));
        // Returning the field means a caller may keep this reference or read mangalDrawables
        // directly; both see the same list.
        return mangalDrawables;
    }
}
