package com.quabemex.cameraruler.photo.measure.ui.component.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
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

import base.BaseActivity;
import locale.LanguageStore;
import model.LanguageItem;
import nativead.NativeAd;
import remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static final String[] FLAGS = {"native_onboarding_1_4", "Native_onboarding_2_4",
            "native_onboarding_1_1", "Native_onboarding_2_1", "native_onboarding_fullscreen_1_1",
            "native_onboarding_fullscreen_2_1", "native_onboarding_fullscreen_1_2", "native_onboarding_fullscreen_2_2"};

    public static class PlainViewModel extends ViewModel {
    }

    @Before
    public void clearAdSlots() {
        c_2.b_3 = c_2.d = c_2.e = c_2.f = c_2.g = null;
        c_2.n = null;
    }

    /** Opens the manifest's launcher activity as the host does, with the given extras. */
    private static ActivityController<LanguageActivity> launch(Boolean fromSetting) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (fromSetting != null) {
            intent.putExtra("KEY_SETTING", fromSetting);
        }
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        ActivityController<LanguageActivity> controller =
                (ActivityController<LanguageActivity>) Robolectric.buildActivity(launcher, intent);
        return controller.setup();
    }

    private static List<String> codes(LanguageActivity activity) {
        List<String> codes = new ArrayList<>();
        for (LanguageItem item : activity.languageAdapter.items) {
            codes.add(item.languageCode);
        }
        return codes;
    }

    private static void tap(LanguageActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().languageList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void publishFlags() {
        for (String flag : FLAGS) {
            RemoteConfig.Companion.getInstance().remoteConfig.publish(flag, true);
        }
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static void savePreference(String key, String value) {
        BaseActivity.preferences(ArRulerApplication.INSTANCE).edit().putString(key, value).commit();
    }

    /** The units in the onboarding slots: page 4, page 1, full screen 1, full screen 2. */
    private static List<String> slotUnits() {
        List<String> units = new ArrayList<>();
        for (NativeAd ad : new NativeAd[] {c_2.e, c_2.d, c_2.f, c_2.g}) {
            units.add(ad == null ? null : ad.unitId);
        }
        return units;
    }

    @Test
    public void startsFromLauncherInjectedWithCreationExtrasAndViewModels() throws Exception {
        ActivityController<LanguageActivity> controller = launch(null);
        LanguageActivity activity = controller.get();
        assertTrue(activity.getApplication() instanceof ArRulerApplication);
        assertTrue(activity.injected);
        assertNotNull(activity.componentState.c);
        assertNotNull(new ViewModelProvider(activity).get(PlainViewModel.class));
        controller.destroy();
        assertNull(activity.componentState.c);
    }

    @Test
    public void onboardingListDropsTheLastLanguageUnlessTheSavedOneIsListed() throws Exception {
        List<String> nothingSaved = codes(launch(null).get());
        assertEquals(10, nothingSaved.size());
        assertFalse(nothingSaved.contains("de"));

        LanguageStore.saveLanguage(new LanguageItem("French", "fr", false, R.drawable.ic_fr));
        List<String> listed = codes(launch(null).get());
        assertEquals(11, listed.size());
        assertEquals("de", listed.get(10));

        LanguageStore.saveLanguage(new LanguageItem("Japanese", "ja", false, R.drawable.ic_ko));
        List<String> unlisted = codes(launch(null).get());
        assertEquals(11, unlisted.size());
        assertEquals("ja", unlisted.get(0));
        assertFalse(unlisted.contains("de"));
    }

    @Test
    public void settingsListMovesTheActiveLanguageLastAndShowsNoAds() throws Exception {
        savePreference("KEY_LANGUAGE", "fr");
        publishFlags();
        c_2.b_3 = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        LanguageActivity activity = launch(true).get();
        LanguageItem last = activity.languageAdapter.items.get(activity.languageAdapter.items.size() - 1);
        assertEquals("fr", last.languageCode);
        assertTrue(last.active);
        assertEquals(last, activity.selectedLanguage);
        assertNull(c_2.e);
        assertNull(c_2.n);
        assertEquals(View.GONE, activity.getBinding().relayAds.getVisibility());
    }

    @Test
    public void tappingARowMakesItTheOnlyActiveSelection() throws Exception {
        LanguageActivity activity = launch(null).get();
        tap(activity, 1);
        tap(activity, 3);
        LanguageItem french = activity.languageAdapter.items.get(3);
        assertEquals(french, activity.selectedLanguage);
        for (LanguageItem item : activity.languageAdapter.items) {
            assertEquals(item == french, item.active);
        }
    }

    @Test
    public void applySavesThePickedLanguageAndLaterScreensUseIt() throws Exception {
        LanguageActivity activity = launch(null).get();
        activity.getBinding().languageButton.performClick();
        assertFalse(activity.isFinishing());
        assertFalse(activity.preferences().contains("KEY_LANGUAGE"));

        tap(activity, 3);
        activity.getBinding().languageButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("fr", activity.preferences().getString("KEY_LANGUAGE", null));
        assertEquals("fr", LanguageStore.getSavedLanguage().languageCode);
        LanguageActivity next = launch(null).get();
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void onboardingPreloadsTheUnitForThePurchaseState() throws Exception {
        publishFlags();
        launch(null);
        assertEquals(Arrays.asList("YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_3",
                "YOUR_NATIVE_AD_UNIT_ID_5", "YOUR_NATIVE_AD_UNIT_ID_7"), slotUnits());

        clearAdSlots();
        BaseActivity.preferences(ArRulerApplication.INSTANCE).edit().putBoolean("KEY_PRO_USER", true).commit();
        launch(null);
        assertEquals(Arrays.asList("YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_4",
                "YOUR_NATIVE_AD_UNIT_ID_6", "YOUR_NATIVE_AD_UNIT_ID_8"), slotUnits());
    }

    @Test
    public void noPreloadWithFlagsOffUninitialisedSlotFilledOrOffline() throws Exception {
        List<String> none = Arrays.asList(null, null, null, null);
        launch(null);
        assertEquals(none, slotUnits());

        publishFlags();
        RemoteConfig.Companion.getInstance().initialized = false;
        launch(null);
        assertEquals(none, slotUnits());
        RemoteConfig.Companion.getInstance().initialized = true;

        c_2.e = new NativeAd("filled", R.layout.layout_native_ads_full_onboard);
        launch(null);
        assertEquals(Arrays.asList("filled", "YOUR_NATIVE_AD_UNIT_ID_3",
                "YOUR_NATIVE_AD_UNIT_ID_5", "YOUR_NATIVE_AD_UNIT_ID_7"), slotUnits());

        clearAdSlots();
        goOffline();
        launch(null);
        assertEquals(none, slotUnits());
    }

    @Test
    public void screenAdIsDrawnOnceWhenOnline() throws Exception {
        c_2.b_3 = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        LanguageActivity activity = launch(null).get();
        c_2.n.run();
        FrameLayout container = activity.getBinding().nativeAdContainer;
        assertEquals(1, container.getChildCount());
        TextView headline = container.getChildAt(0).findViewById(android.R.id.title);
        assertEquals(c_2.b_3.getHeadline(), headline.getText().toString());
        assertEquals(View.GONE, activity.getBinding().shimmerNativeLayout.shimmerNativeLarge.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().relayAds.getVisibility());
    }

    @Test
    public void adAreaIsHiddenWithoutAnAdOrOffline() throws Exception {
        assertEquals(View.GONE, launch(null).get().getBinding().relayAds.getVisibility());

        c_2.b_3 = new NativeAd("language", R.layout.layout_native_ad_full_screen);
        goOffline();
        LanguageActivity activity = launch(null).get();
        assertEquals(View.GONE, activity.getBinding().relayAds.getVisibility());
        assertEquals(0, activity.getBinding().nativeAdContainer.getChildCount());
    }
}
