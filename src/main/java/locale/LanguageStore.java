/*
 * Persists the last applied language as three keys (name, code and flag) in the shared preference
 * file and rebuilds it as a LanguageItem on request. It reads through ArRulerApplication.INSTANCE,
 * so it needs no Context but works only once the application exists. This record is separate from
 * KEY_LANGUAGE, which drives the locale.
 */
package locale;

import android.content.SharedPreferences;

import com.quabemex.cameraruler.photo.measure.app.ArRulerApplication;

import base.BaseActivity;
import model.LanguageItem;

/** The language last applied, kept in the app's preferences. */
public final class LanguageStore {
    /** The last applied language as an inactive item, or null before any. */
    public static LanguageItem getSavedLanguage() {
        SharedPreferences preferences = BaseActivity.preferences(ArRulerApplication.INSTANCE);
        String code = preferences.getString("SAVED_LANGUAGE_CODE", null);
        // The code alone decides whether a record exists; the name falls back to the code and the
        // flag to 0, so a record holding only fr gives name fr and flag 0.
        if (code == null) {
            return null;
        }
        // Always rebuilt inactive, so under equals it never matches an active list item with the
        // same other fields.
        return new LanguageItem(preferences.getString("SAVED_LANGUAGE_NAME", code), code, false,
                preferences.getInt("SAVED_LANGUAGE_FLAG", 0));
    }

    public static void saveLanguage(LanguageItem language) {
        // apply updates memory at once and the disk in the background, so a getSavedLanguage right
        // after this already sees the new values.
        BaseActivity.preferences(ArRulerApplication.INSTANCE).edit()
                .putString("SAVED_LANGUAGE_NAME", language.name)
                .putString("SAVED_LANGUAGE_CODE", language.languageCode)
                .putInt("SAVED_LANGUAGE_FLAG", language.flag)
                .apply();
    }
}
