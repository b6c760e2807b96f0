/*
 * Supplies the app's four script typefaces, each loaded from the assets folder by a path relative
 * to the assets root. Every call creates a new Typeface with no caching, so each caller pays for
 * the asset load again.
 */
package com.lorvira.fabioelaura.model;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

public class Fonts {

    public static Typeface wisdom(@NonNull Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Fonts/Wisdom-Script-AJ.otf");
    }

    public static Typeface cookiesmilk(@NonNull Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Fonts/cookies&milk-regular.ttf");
    }

    public static Typeface crunchy(@NonNull Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Fonts/Crunchy.ttf");
    }

    public static Typeface mariedavid(@NonNull Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Fonts/MARI&DAVID.ttf");
    }
}
