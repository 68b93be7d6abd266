/*
 * Robolectric tests of the language screen, opened through the launcher intent, covering its list,
 * tap selection, apply button, onboarding ad preloading and ad area. AdSlots is static and carries
 * over between tests, so clearAdSlots empties it before each one. Remote flags start off because
 * the application's onCreate runs RemoteConfig.init again with an empty service, so tests that
 * need flags publish them. Helpers turn the results into plain lists of language codes and slot
 * unit ids, which keeps each expectation to one comparison.
 */
package com.quabemex.cameraruler.photo.measure.ui.component.language;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quabemex.cameraruler.photo.measure.R;
import com.quabemex.cameraruler.photo.measure.app.ArRulerApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adslots.AdSlots;
import base.BaseActivity;
import databinding.LanguageActivityBinding;
import locale.LanguageStore;
import model.LanguageItem;
import nativead.NativeAd;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * What slotUnits returns when nothing was preloaded: one null per onboarding slot.
     */
    private static final List<String> NO_ADS = Arrays.asList(null, null, null, null);

    /**
     * A view model with a no-argument constructor, used to check that the activity's default
     * factory can build one.
     */
    public static class PlainViewModel extends ViewModel {
    }

    @Before
    public void clearAdSlots() {
        // The slots are static, so without this a test could see ads left by the one before.
        AdSlots.nativeAdLanguage = AdSlots.nativeAdOnBoardingPage1 = AdSlots.nativeAdOnBoardingPage4 = null;
        AdSlots.nativeAdOnBoardingFullScreen1 = AdSlots.nativeAdOnBoardingFullScreen2 = null;
        AdSlots.adLoader = null;
    }

    /** Opens the manifest's launcher entry as the host does. */
    private static ActivityController<LanguageActivity> launch(boolean fromSetting) {
        Context app = RuntimeEnvironment.getApplication();
        // This depends on LanguageActivity being the launcher entry; the first test checks the
        // component the intent resolves to.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (fromSetting) {
            // KEY_SETTING marks an opening from settings, which the settings test expects to move
            // the active language last and show no ads.
            intent.putExtra("KEY_SETTING", true);
        }
        // setup drives create, start, postCreate, resume and visible, so initViews and
        // setListeners have already run.
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup();
    }

    private static LanguageActivity open() {
        return launch(false).get();
    }

    private static List<String> codes(LanguageActivity activity) {
        List<String> codes = new ArrayList<>();
        activity.languageAdapter.items.forEach(item -> codes.add(item.languageCode));
        return codes;
    }

    private static List<String> slotUnits() {
        List<String> units = new ArrayList<>();
        // The order is page 4, page 1, full screen 1, full screen 2, and every expected list
        // follows it: units(1, 3, 5, 7) means page 4 got unit 1 and full screen 2 got unit 7.
        for (NativeAd ad : new NativeAd[] {AdSlots.nativeAdOnBoardingPage4, AdSlots.nativeAdOnBoardingPage1,
                AdSlots.nativeAdOnBoardingFullScreen1, AdSlots.nativeAdOnBoardingFullScreen2}) {
            units.add(ad == null ? null : ad.unitId);
        }
        return units;
    }

    private static List<String> units(int... numbers) {
        List<String> units = new ArrayList<>();
        // Each number is appended to the common unit prefix, so units(0, 3) gives the prefix
        // followed by 0 and the prefix followed by 3.
        Arrays.stream(numbers).forEach(number -> units.add("YOUR_NATIVE_AD_UNIT_ID_" + number));
        return units;
    }

    private static void tap(LanguageActivity activity, int position) {
        // The main looper is idled first so the RecyclerView lays out its rows; before layout,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().languageList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void publishFlags() {
        // Publishes all eight onboarding flags as true to the service the application created for
        // this test.
        for (String flag : new String[] {"native_onboarding_1_4", "Native_onboarding_2_4", "native_onboarding_1_1",
                "Native_onboarding_2_1", "native_onboarding_fullscreen_1_1", "native_onboarding_fullscreen_2_1",
                "native_onboarding_fullscreen_1_2", "native_onboarding_fullscreen_2_2"}) {
            RemoteConfig.Companion.getInstance().remoteConfig.publish(flag, true);
        }
    }

    private static void goOffline() {
        // With no active network, NetworkUtils.isConnected returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsFromLauncherInjectedWithCreationExtrasAndViewModels() {
        ActivityController<LanguageActivity> controller = launch(false);
        LanguageActivity activity = controller.get();
        assertEquals(LanguageActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertTrue(activity.getApplication() instanceof ArRulerApplication);
        // Expects setup to have completed injection and attached creation extras by the time
        // launch returns.
        assertTrue(activity.injected);
        assertNotNull(activity.componentState.extras);
        assertNotNull(new ViewModelProvider(activity).get(PlainViewModel.class));
        // After destroy the extras are expected to be cleared, so the holder reports isEmpty.
        controller.destroy();
        assertNull(activity.componentState.extras);
    }

    @Test
    public void onboardingListDropsTheLastLanguageUnlessTheSavedOneIsListed() {
        // With nothing saved the list has 10 codes and no de; saving fr, which is listed, gives
        // 11; saving ja, which is not, gives 11 with ja first and de still absent, so the unlisted
        // saved language takes the dropped place.
        List<String> nothingSaved = codes(open());
        assertEquals(10, nothingSaved.size());
        assertFalse(nothingSaved.contains("de"));

        LanguageStore.saveLanguage(new LanguageItem("French", "fr", false, R.drawable.ic_fr));
        assertEquals(11, codes(open()).size());

        LanguageStore.saveLanguage(new LanguageItem("Japanese", "ja", false, R.drawable.ic_ko));
        List<String> unlisted = codes(open());
        assertEquals(Arrays.asList(11, "ja", false), Arrays.asList(unlisted.size(), unlisted.get(0), unlisted.contains("de")));
    }

    @Test
    public void settingsListMovesTheActiveLanguageLastAndShowsNoAds() {
        BaseActivity.preferences(ArRulerApplication.INSTANCE).edit().putString("KEY_LANGUAGE", "fr").commit();
        publishFlags();
        // An ad waits in the language slot and every flag is on, yet the settings path is expected
        // to preload nothing, leave adLoader null and hide the ad area.
        AdSlots.nativeAdLanguage = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        LanguageActivity activity = launch(true).get();
        List<LanguageItem> items = activity.languageAdapter.items;
        LanguageItem last = items.get(items.size() - 1);
        assertEquals("fr", last.languageCode);
        assertTrue(last.active);
        assertSame(last, activity.selectedLanguage);
        assertEquals(NO_ADS, slotUnits());
        assertNull(AdSlots.adLoader);
        assertEquals(View.GONE, activity.getBinding().relayAds.getVisibility());
    }

    @Test
    public void tappingARowMakesItTheOnlyActiveSelection() {
        LanguageActivity activity = open();
        tap(activity, 1);
        // Row 3 is fr in this list; after tapping row 1 and then row 3, only row 3 is expected
        // active and selected.
        tap(activity, 3);
        LanguageItem french = activity.languageAdapter.items.get(3);
        assertSame(french, activity.selectedLanguage);
        activity.languageAdapter.items.forEach(item -> assertEquals(item == french, item.active));
    }

    @Test
    public void applySavesThePickedLanguageAndLaterScreensUseIt() {
        LanguageActivity activity = open();
        // Applying before any tap is expected to do nothing: the screen stays open and
        // KEY_LANGUAGE is not written.
        activity.getBinding().languageButton.performClick();
        assertFalse(activity.isFinishing());
        assertFalse(activity.preferences().contains("KEY_LANGUAGE"));

        tap(activity, 3);
        activity.getBinding().languageButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("fr", activity.preferences().getString("KEY_LANGUAGE", null));
        assertEquals("fr", LanguageStore.getSavedLanguage().languageCode);
        // The newly opened activity takes fr from KEY_LANGUAGE in attachBaseContext.
        assertEquals("fr", open().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void onboardingPreloadsTheUnitForThePurchaseState() {
        publishFlags();
        open();
        // A regular user with every flag on gets units 1, 3, 5 and 7; once KEY_PRO_USER is true,
        // the same slots get 2, 4, 6 and 8.
        assertEquals(units(1, 3, 5, 7), slotUnits());

        // The slots are cleared so they are empty again before the second load.
        clearAdSlots();
        BaseActivity.preferences(ArRulerApplication.INSTANCE).edit().putBoolean("KEY_PRO_USER", true).commit();
        open();
        assertEquals(units(2, 4, 6, 8), slotUnits());
    }

    @Test
    public void noPreloadWithFlagsOffUninitialisedSlotFilledOrOffline() {
        open();
        assertEquals(NO_ADS, slotUnits());

        publishFlags();
        // With flags on but the config marked uninitialised, nothing loads; the flag is restored
        // afterwards because the RemoteConfig instance is shared.
        RemoteConfig.Companion.getInstance().initialized = false;
        open();
        assertEquals(NO_ADS, slotUnits());
        RemoteConfig.Companion.getInstance().initialized = true;

        // A page-4 ad that is already present is kept (unit 0), while the other three slots still
        // load 3, 5 and 7.
        AdSlots.nativeAdOnBoardingPage4 = new NativeAd("YOUR_NATIVE_AD_UNIT_ID_0", R.layout.layout_native_ads_full_onboard);
        open();
        assertEquals(units(0, 3, 5, 7), slotUnits());

        clearAdSlots();
        // Offline with the flags still on, nothing is preloaded.
        goOffline();
        open();
        assertEquals(NO_ADS, slotUnits());
    }

    @Test
    public void screenAdIsDrawnOnceWhenOnline() {
        AdSlots.nativeAdLanguage = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        LanguageActivityBinding binding = open().getBinding();
        // The draw waits in AdSlots.adLoader until it is run; it should then add one ad view whose
        // title is the ad's headline, hide the shimmer and show the ad area.
        AdSlots.adLoader.run();
        assertEquals(1, binding.nativeAdContainer.getChildCount());
        TextView headline = binding.nativeAdContainer.findViewById(android.R.id.title);
        assertEquals(AdSlots.nativeAdLanguage.getHeadline(), headline.getText().toString());
        assertEquals(View.GONE, binding.shimmerNativeLayout.shimmerNativeLarge.getVisibility());
        assertEquals(View.VISIBLE, binding.relayAds.getVisibility());
    }

    @Test
    public void adAreaIsHiddenWithoutAnAdOrOffline() {
        // With no language ad, the ad area is expected to stay GONE.
        assertEquals(View.GONE, open().getBinding().relayAds.getVisibility());

        AdSlots.nativeAdLanguage = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        // Offline with an ad waiting, the area stays GONE and nothing is added to the container.
        goOffline();
        LanguageActivityBinding binding = open().getBinding();
        assertEquals(View.GONE, binding.relayAds.getVisibility());
        assertEquals(0, binding.nativeAdContainer.getChildCount());
    }
}
