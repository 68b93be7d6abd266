/*
 * Shows a language picker with a fixed list of languages and, on the onboarding path, preloads
 * native ads for later onboarding pages while showing an already cached language ad. initViews
 * reads the stored language code and the language kept by LanguageStore, builds the item list, and
 * gives it to the adapter. Unless the intent carries KEY_SETTING as true, it then checks each
 * onboarding slot in AdSlots and requests an ad only for slots that are still empty. The component
 * manager is created lazily under a lock; onCreate fills its creation-extras holder and onDestroy
 * clears it.
 */
package com.quabemex.cameraruler.photo.measure.ui.component.language;

import callbacks.ContextListener;

import config.ConfigManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quabemex.cameraruler.photo.measure.R;

import component.ActivityComponentManager;
import component.CreationExtrasHolder;
import component.DefaultViewModelFactories;
import component.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import databinding.LanguageActivityBinding;

import base.BaseActivity;

import adloader.AdLoader;
import adslots.AdSlots;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import remoteconfig.RemoteConfig;
import remoteconfig.AdCallback;
import admanager.AdManager;
import nativead.NativeAd;
import locale.LanguageStore;
import network.NetworkUtils;
import clicklistener.ViewClickListener;
import selection.LanguageClickListener;
import adapter.LanguageAdapter;
import model.LanguageItem;
import viewhelper.ViewHelperKt;

/**
 * Implements GeneratedComponentManager by delegating generatedComponent to the lazily built
 * ActivityComponentManager, so any caller reaches the same instance.
 */
public final class LanguageActivity extends BaseActivity<LanguageActivityBinding> implements GeneratedComponentManager {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreate, and only when the application implements GeneratedComponentManager;
     * otherwise it stays null.
     */
    public CreationExtrasHolder componentState;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully constructed manager
     * that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public LanguageAdapter languageAdapter;
    /**
     * Assigned only on the settings path when the stored code matches a listed item; otherwise it
     * stays null.
     */
    public LanguageItem selectedLanguage;
    public boolean fromSetting = false;
    /**
     * Becomes true after the first successful render in showNativeAd, so later calls with another
     * ad do not render it again.
     */
    public boolean nativeAdShow = false;
    public boolean enabled;
    public LanguageActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available; a listener added after that point would miss the event.
        addOnContextAvailableListener(new ContextListener(this, 6));
        enabled = true;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so the view models this activity requests are created
        // through DefaultViewModelFactories and not through the plain default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_language;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement GeneratedComponentManager, componentState stays
        // null, which is why onDestroy checks it first.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        CreationExtrasHolder componentStateHolder = getComponentManager().getCreationExtrasHolder();
        // Extras are filled only when the holder is empty, so a holder that already carries extras
        // keeps them.
        if (componentStateHolder.isEmpty()) {
            componentStateHolder.extras = getDefaultViewModelCreationExtras();
        }
        componentState = componentStateHolder;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentState != null) {
            // Drops the extras reference so the shared holder does not keep this activity's
            // creation extras after it is destroyed.
            componentState.extras = null;
        }
    }
    @Override
    public final void initViews() {
        Intent intent = getIntent();
        // A missing extra defaults to false, which sends the activity down the onboarding path
        // that loads ads.
        fromSetting = intent.getBooleanExtra("KEY_SETTING",false);
        languageAdapter = new LanguageAdapter(this,new LanguageClickListener(this,8));
        getBinding().languageList.setAdapter(languageAdapter);
        List<LanguageItem> languageItemList = new ArrayList<>();
        SharedPreferences preferences = preferences();
        // valueType is String's class, so the first branch runs and the code falls back to "en"
        // when nothing is stored under KEY_LANGUAGE.
        KClass<?> valueType = Reflection.getOrCreateKotlinClass(String.class);
        String language;
        if (valueType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            language = preferences.getString("KEY_LANGUAGE", "en");
        } else if (valueType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            language = (String) (Object) Integer.valueOf(preferences.getInt("KEY_LANGUAGE", -1));
        } else if (valueType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            language = (String) (Object) Boolean.valueOf(preferences.getBoolean("KEY_LANGUAGE", false));
        } else if (valueType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            language = (String) (Object) Float.valueOf(preferences.getFloat("KEY_LANGUAGE", -1.0F));
        } else {
            if (!valueType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            language = (String) (Object) Long.valueOf(preferences.getLong("KEY_LANGUAGE", -1L));
        }
        // Eleven entries in fixed order, each starting inactive; the order here is the order the
        // list shows unless the steps below move an item.
        languageItemList.add(new LanguageItem("English", "en", false, R.drawable.ic_en));
        languageItemList.add(new LanguageItem("Hindi", "hi", false, R.drawable.ic_hi));
        languageItemList.add(new LanguageItem("Spanish", "es", false, R.drawable.ic_es));
        languageItemList.add(new LanguageItem("French", "fr", false, R.drawable.ic_fr));
        languageItemList.add(new LanguageItem("Portuguese", "pt", false, R.drawable.ic_pt));
        languageItemList.add(new LanguageItem("Korean", "ko", false, R.drawable.ic_ko));
        languageItemList.add(new LanguageItem("Italian", "it", false, R.drawable.ic_it));
        languageItemList.add(new LanguageItem("Swedish", "sv", false, R.drawable.ic_sv));
        languageItemList.add(new LanguageItem("Turkish", "tr", false, R.drawable.ic_tr));
        languageItemList.add(new LanguageItem("Vietnamese", "vi", false, R.drawable.ic_vi));
        languageItemList.add(new LanguageItem("German", "de", false, R.drawable.ic_de));
        // Membership depends on LanguageItem equality. If the saved item is absent, the last entry
        // (German) is dropped and the saved item goes to the front, keeping eleven entries. If
        // getSavedLanguage returns null, contains is false, German is still removed and nothing is
        // added, so ten entries remain.
        if (!CollectionsKt.contains(languageItemList,
                LanguageStore.getSavedLanguage()
                )) {
            languageItemList.remove(languageItemList.get(languageItemList.size() - 1));
            LanguageItem savedLanguage = LanguageStore.getSavedLanguage();
            if (savedLanguage != null) {
                languageItemList.add(0, savedLanguage);
            }
        }
         // On the settings path the item whose code equals the stored code is marked active and
         // moved to the end. Example: stored "fr" sits at index 3, is removed and re-added at
         // index 10, and becomes selectedLanguage; break stops after the first match.
         if (getIntent().getBooleanExtra("KEY_SETTING",false)){
             for (int i = 0; i < languageItemList.size(); i++){
                 if (Objects.equals(language,languageItemList.get(i).languageCode)){
                     LanguageItem x =languageItemList.get(i);
                     x.active = true;
                     languageItemList.remove(languageItemList.get(i));
                     languageItemList.add(x);
                     selectedLanguage = x;
                     break;
                 }
             }
        }
        if (languageAdapter != null) {
            // Replaces the adapter's items wholesale, and notifyDataSetChanged then redraws every
            // row, since no finer change is reported.
            languageAdapter.items.clear();
            languageAdapter.items.addAll(languageItemList);
            languageAdapter.notifyDataSetChanged();
        }
        if (!fromSetting) {
            // In each slot the first ad unit loads when isProUser() is false, the second when it is true.
            ConfigManager configManager = RemoteConfig.Companion;
            boolean proUser = BaseActivity.isProUser();
            // Each slot block below follows the same pattern: skip if AdSlots already holds an ad,
            // read two remote-config flags, treat an uninitialized config or any thrown exception
            // as false, and load only while a network connection is present.
            if (AdSlots.nativeAdOnBoardingPage4 == null) {
                RemoteConfig config = configManager.getInstance();
                boolean firstEnabled;
                try {
                    if (config.initialized) {
                        // Flag for the first ad unit of page 4; a failed lookup lands in the catch
                        // and counts as disabled.
                        firstEnabled = config.remoteConfig.c("native_onboarding_1_4");
                    } else {
                        firstEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    firstEnabled = false;
                }
                // All three must hold: the flag is on, the user is not pro, and the device is
                // connected.
                if (firstEnabled && !proUser && NetworkUtils.isConnected(this)) {
                    Log.i("AdTrace", "loadNativeOnBoardingPage4: 1");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_1", R.layout.layout_native_ads_full_onboard, new AdCallback(15));
                }
                // The second flag is read separately, so the two units of a slot are enabled
                // independently.
                RemoteConfig secondConfig = configManager.getInstance();
                boolean secondEnabled;
                try {
                    if (secondConfig.initialized) {
                        secondEnabled = secondConfig.remoteConfig.c("Native_onboarding_2_4");
                    } else {
                        secondEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    secondEnabled = false;
                }
                // Mirrors the first check but requires a pro user, so for a given isProUser()
                // value at most one of the two units in this slot is requested.
                if (secondEnabled && proUser && NetworkUtils.isConnected(this)) {
                    Log.i("AdTrace", "loadNativeOnBoardingPage4: 2");
                    AdManager adManager = AdManager.getInstance();
                    adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_2", R.layout.layout_native_ads_full_onboard, new AdCallback(16));
                }
            }

            // isProUser() is read again for this slot instead of reusing proUser from the page 4
            // block.
            boolean proUserPage1 = BaseActivity.isProUser();
            // Page 1 slot, same pattern as page 4 with its own config keys and ad units.
            if (AdSlots.nativeAdOnBoardingPage1 == null) {
                RemoteConfig config = configManager.getInstance();
                boolean firstEnabled;
                try {
                    if (config.initialized) {
                        firstEnabled = config.remoteConfig.c("native_onboarding_1_1");
                    } else {
                        firstEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    firstEnabled = false;
                }
                if (firstEnabled && !proUserPage1 && NetworkUtils.isConnected(this)) {
                    Log.i("AdTrace", "loadNativeOnBoardingPage1: 1");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_3", R.layout.layout_native_ads_full_onboard, new AdCallback(13));

                }
                RemoteConfig secondConfig = configManager.getInstance();
                boolean secondEnabled;
                try {
                    if (secondConfig.initialized) {
                        secondEnabled = secondConfig.remoteConfig.c("Native_onboarding_2_1");
                    } else {
                        secondEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    secondEnabled = false;
                }
                if (secondEnabled && proUserPage1 && NetworkUtils.isConnected(this)) {
                    Log.i("AdTrace", "loadNativeOnBoardingPage1: 2");
                    AdManager adManager = AdManager.getInstance();
                    adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_4", R.layout.layout_native_ads_full_onboard, new AdCallback(14));
                }
            }
            boolean proUserFullScreen1 = BaseActivity.isProUser();
            // First full-screen slot; its ads are rendered with the full-screen native layout, not
            // the onboarding layout.
            if (AdSlots.nativeAdOnBoardingFullScreen1 == null) {
                RemoteConfig config = configManager.getInstance();
                boolean firstEnabled;
                try {
                    if (config.initialized) {
                        firstEnabled = config.remoteConfig.c("native_onboarding_fullscreen_1_1");
                    } else {
                        firstEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    firstEnabled = false;
                }
                if (firstEnabled && !proUserFullScreen1 && NetworkUtils.isConnected(this)) {
                    Log.i("AdDebug", "loadNativeOnBoardingFullScreen: 1");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_5", R.layout.layout_native_ad_full_screen, new AdCallback(9));
                }
                RemoteConfig secondConfig = configManager.getInstance();
                boolean secondEnabled;
                try {
                    if (secondConfig.initialized) {
                        secondEnabled = secondConfig.remoteConfig.c("native_onboarding_fullscreen_2_1");
                    } else {
                        secondEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    secondEnabled = false;
                }
                if (secondEnabled && proUserFullScreen1 && NetworkUtils.isConnected(this)) {
                    Log.i("AdDebug", "loadNativeOnBoardingFullScreen: 2");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_6", R.layout.layout_native_ad_full_screen, new AdCallback(10));
                }
            }
            boolean proUserFullScreen2 = BaseActivity.isProUser();
            // Second full-screen slot, same pattern with its own keys and units.
            if (AdSlots.nativeAdOnBoardingFullScreen2 == null) {
                RemoteConfig config = configManager.getInstance();
                boolean firstEnabled;
                try {
                    if (config.initialized) {
                        firstEnabled = config.remoteConfig.c("native_onboarding_fullscreen_1_2");
                    } else {
                        firstEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    firstEnabled = false;
                }
                if (firstEnabled && !proUserFullScreen2 && NetworkUtils.isConnected(this)) {
                    Log.i("AdDebug", "loadNativeOnBoardingFullScreen 2: 1");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_7", R.layout.layout_native_ad_full_screen, new AdCallback(11));
                }
                RemoteConfig secondConfig = configManager.getInstance();
                boolean secondEnabled;
                try {
                    if (secondConfig.initialized) {
                        secondEnabled = secondConfig.remoteConfig.c("native_onboarding_fullscreen_2_2");
                    } else {
                        secondEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    secondEnabled = false;
                }
                if (secondEnabled && proUserFullScreen2 && NetworkUtils.isConnected(this)) {
                    Log.i("AdDebug", "loadNativeOnBoardingFullScreen 2: 2");
                        AdManager adManager = AdManager.getInstance();
                        adManager.loadNativeAd(this,"YOUR_NATIVE_AD_UNIT_ID_8", R.layout.layout_native_ad_full_screen, new AdCallback(12));
                }
            }
            Log.e("TAG", "initViews nativeAdLanguage: "+AdSlots.nativeAdLanguage );
            // The language ad is not requested here; only an ad already cached in AdSlots is
            // shown, otherwise the ad container is hidden.
            NativeAd nativeAd = AdSlots.nativeAdLanguage;
            if (nativeAd != null) {
                showNativeAd(nativeAd);
                // Replaces the shared AdSlots.adLoader with one bound to this activity and the
                // cached ad.
                AdSlots.adLoader = new AdLoader(this, nativeAd);

            }else {
                RelativeLayout relayAdsedit = getBinding().relayAds;
                ViewHelperKt.hide(relayAdsedit);
            }
        }else {
            // Opened from settings: no ads are requested and the ad container is hidden.
            RelativeLayout relayAdsedit = getBinding().relayAds;
            ViewHelperKt.hide(relayAdsedit);
        }}

    @Override
    public final void setListeners() {
        LanguageActivityBinding binding = getBinding();
        // The language button's click handling lives in ViewClickListener, created with this
        // activity and the argument 12.
        ViewClickListener localeViewClickListener = new ViewClickListener(this, 12);
        binding.languageButton.setOnClickListener(localeViewClickListener);
    }
    /**
     * Double-checked locking: the inner null check stops a second manager from being built when
     * two threads pass the outer check together.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * With no network the container is hidden even if an ad is passed in. With network, a null ad
     * also hides it, and once nativeAdShow is true nothing happens on later calls.
     */
    public final void showNativeAd(NativeAd nativeAd) {
        if (!NetworkUtils.isConnected(this)) {
            RelativeLayout relayAdsedit = getBinding().relayAds;
            ViewHelperKt.hide(relayAdsedit);
        } else if (!nativeAdShow) {
            if (nativeAd != null) {
                ShimmerFrameLayout shimmerNativeLarge = getBinding().shimmerNativeLayout.shimmerNativeLarge;
                // The shimmer placeholder is made visible first, then handed to showNativeAdView
                // together with the container that receives the ad view.
                ViewHelperKt.show(shimmerNativeLarge);
                AdManager adManager = AdManager.getInstance();
                adManager.showNativeAdView(this,nativeAd,getBinding().nativeAdContainer,getBinding().shimmerNativeLayout.shimmerNativeLarge);
                nativeAdShow = true;
            } else {
                RelativeLayout relayAdsedit = getBinding().relayAds;
                ViewHelperKt.hide(relayAdsedit);
            }
        }
    }
}
