package com.zalroro.beauty.apps.women.gallery;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontConfig {

    // Replaces one of Typeface's static typefaces (e.g. "SERIF") with the font read from the assets.
    public static void setDefaultFont(Context context, String staticTypefaceField, String assetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceField);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
