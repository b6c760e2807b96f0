/*
 * Drives the app's activities under Robolectric and checks what a user sees: launcher target,
 * orientation, typefaces, titles, countdown text, navigation intents, gallery pictures, back-press
 * exit and a declared permission. Small helpers carry the flow: open builds an activity through
 * its full setup, click presses a view and returns whatever activity that started, openFrom checks
 * that intent's target and opens it, and each and pictures read values back from views. The
 * KeptTimer shadow captures HomeActivity's countdown so a test can deliver ticks itself instead of
 * waiting on real time.
 */
package com.lorvira.fabioelaura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvira.fabioelaura.activities.CeremonyActivity;
import com.lorvira.fabioelaura.activities.HomeActivity;
import com.lorvira.fabioelaura.activities.ImageGalleryActivity;
import com.lorvira.fabioelaura.activities.LocationActivity;
import com.lorvira.fabioelaura.activities.TravelActivity;
import com.lorvira.fabioelaura.model.Fonts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Keeps the timer that HomeActivity starts, so that a test can tick it. */
    @Implements(CountDownTimer.class)
    public static class KeptTimer extends ShadowCountDownTimer {
        /**
         * Static because Robolectric, not the test, creates the shadow instance; it holds the most
         * recently started timer and is overwritten by each start.
         */
        static KeptTimer kept;

        @Implementation
        protected CountDownTimer start() {
            kept = this;
            return super.start();
        }
    }

    /**
     * The application's PackageManager, used both to query the manifest and, through its shadow,
     * to register extra activities for intent resolution.
     */
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, so views exist and listeners
        // are attached before a test reads or clicks them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns null when the click started no activity, which the guide-button test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T openFrom(Activity activity, int button, Class<T> type) {
        Intent started = click(activity, button);
        // Fails fast if the button opened a different screen, before the same intent, with its
        // extras, is used to build the target activity.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /**
     * Applies read to each view id in turn, so the result lines up with an expected list built in
     * the same order.
     */
    private static List<Object> each(Activity activity, Function<TextView, Object> read, int... views) {
        List<Object> values = new ArrayList<>();
        for (int view : views) {
            values.add(read.apply(activity.findViewById(view)));
        }
        return values;
    }

    private static List<Integer> pictures(ImageGalleryActivity gallery) {
        ViewGroup pictures = gallery.findViewById(R.id.gallery);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < pictures.getChildCount(); i++) {
            // Robolectric's drawable shadow remembers the resource id each image was loaded from,
            // giving the gallery's ids in child order.
            ids.add(shadowOf(((ImageView) pictures.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return ids;
    }

    @Test
    public void launcherOpensHomeInPortraitWithItsFonts() {
        Intent launch = packageManager.getLaunchIntentForPackage("com.lorvira.fabioelaura");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = open(HomeActivity.class, launch);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        Object md = Fonts.mariedavid(home);
        // Expected typefaces follow the id order below: only leftTf uses cookiesmilk, while the
        // date and the four counters use mariedavid.
        assertEquals(Arrays.asList(md, Fonts.cookiesmilk(home), md, md, md, md), each(home, TextView::getTypeface,
                R.id.dataTf, R.id.leftTf, R.id.daysTf, R.id.hoursTf, R.id.minutesTf, R.id.secondsTf));
    }

    @Test
    @Config(shadows = KeptTimer.class)
    public void countdownShowsZeroAfterTheWeddingSplitsEachTickAndStopsWithHome() {
        // The controller is kept, unlike in open, so the test can destroy the activity afterwards.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Function<TextView, Object> text = view -> view.getText().toString();
        int[] counters = {R.id.daysTf, R.id.hoursTf, R.id.minutesTf, R.id.secondsTf};
        // Before any tick is delivered, all four counters read 0.
        assertEquals(Arrays.asList("0", "0", "0", "0"), each(home, text, counters));
        // 90_061_000 ms is 86_400_000 + 3_600_000 + 60_000 + 1_000, one day, hour, minute and
        // second, so each counter must show 1 after the split.
        KeptTimer.kept.invokeTick(90_061_000L);
        assertEquals(Arrays.asList("1", "1", "1", "1"), each(home, text, counters));
        controller.destroy();
        // Destroying HomeActivity must cancel its timer; a timer still marked as started would
        // keep ticking for a dead screen.
        assertFalse(KeptTimer.kept.hasStarted());
    }

    @Test
    public void homeButtonsOpenTheirScreensWithTitlesAndFonts() {
        HomeActivity home = open(HomeActivity.class, null);
        Object cm = Fonts.cookiesmilk(home);
        Object md = Fonts.mariedavid(home);
        CeremonyActivity ceremony = openFrom(home, R.id.ceremonyBtn, CeremonyActivity.class);
        assertEquals("Cerimonia", ceremony.getTitle());
        assertEquals(Arrays.asList(cm, md, Fonts.wisdom(home), cm, Fonts.crunchy(home), md), each(ceremony,
                TextView::getTypeface, R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row6));
        LocationActivity location = openFrom(home, R.id.locationBtn, LocationActivity.class);
        assertEquals("Location", location.getTitle());
        assertEquals(Arrays.asList(cm, md), each(location, TextView::getTypeface, R.id.row1, R.id.row2));
        TravelActivity travel = openFrom(home, R.id.travelBtn, TravelActivity.class);
        assertEquals("Viaggio", travel.getTitle());
        assertEquals(Arrays.asList(cm, md), each(travel, TextView::getTypeface, R.id.row1, R.id.row2));
    }

    @Test
    public void guideButtonsNavigateWithMapsAndDoNothingWithout() throws Exception {
        CeremonyActivity ceremony = open(CeremonyActivity.class, null);
        LocationActivity location = open(LocationActivity.class, null);
        // With no app able to handle the navigation intent, the buttons start nothing.
        assertNull(click(ceremony, R.id.churchBtn));
        assertNull(click(location, R.id.locationGuideBtn));

        String maps = "com.google.android.apps.maps";
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        // Registering a Maps component with a VIEW, DEFAULT, google.navigation filter makes the
        // same clicks resolvable, so they now start an intent aimed at that package.
        shadowOf(packageManager).addActivityIfNotPresent(new ComponentName(maps, "Navigation"));
        shadowOf(packageManager).addIntentFilterForActivity(new ComponentName(maps, "Navigation"), navigation);
        Intent church = click(ceremony, R.id.churchBtn);
        assertEquals(maps, church.getPackage());
        // The whole URI is compared, so any change to the coordinates or the mode parameter fails
        // here.
        assertEquals("google.navigation:q=45.656918,9.722317&mode=d", church.getDataString());
        Intent reception = click(location, R.id.locationGuideBtn);
        assertEquals(maps, reception.getPackage());
        assertEquals("google.navigation:q=45.708616,9.766747&mode=d", reception.getDataString());
    }

    @Test
    public void galleriesShowParkingsAndLocationPhotosInOrder() {
        // The ceremony's parkings button passes a one-picture list, and the location's photos
        // button passes seven, checked in order.
        assertEquals(Arrays.asList(R.drawable.parkings),
                pictures(openFrom(open(CeremonyActivity.class, null), R.id.parkingsBtn, ImageGalleryActivity.class)));
        assertEquals(Arrays.asList(R.drawable.tenuta1, R.drawable.tenuta2, R.drawable.tenuta3, R.drawable.tenuta4,
                        R.drawable.tenuta5, R.drawable.tenuta6, R.drawable.tenuta7),
                pictures(openFrom(open(LocationActivity.class, null), R.id.photosBtn, ImageGalleryActivity.class)));
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeavesHome() {
        HomeActivity home = open(HomeActivity.class, null);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Premi di nuovo indietro per uscire", ShadowToast.getTextOfLatestToast());
        // Letting two seconds pass on the main looper expires the first press, so the next press
        // starts a new window instead of exiting; the one after it falls inside that window and
        // finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void appDeclaresItsC2dMessagePermission() throws Exception {
        // Manifest resolves to the app's own generated class in this package, and the permission
        // must be owned by the app's package name.
        assertEquals("com.lorvira.fabioelaura",
                packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }
}
