/*
 * A click listener that dispatches on an action code. Code 12 is the language screen's apply
 * action: it stores the selected language both under the locale key that BaseActivity reads and as
 * the saved-language record, then closes the screen.
 */
package clicklistener;

import android.view.View;

import com.quabemex.cameraruler.photo.measure.ui.component.language.LanguageActivity;

import locale.LanguageStore;
import model.LanguageItem;

public final class ViewClickListener implements View.OnClickListener {
    private final Object target;
    private final int action;

    public ViewClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 12) {
            // Applies the picked language; with none picked the tap changes nothing.
            LanguageActivity activity = (LanguageActivity) target;
            LanguageItem language = activity.selectedLanguage;
            if (language != null) {
                // attachBaseContext reads KEY_LANGUAGE, so only activities created after this
                // write show the new locale; this one is finished, not recreated.
                activity.preferences().edit().putString("KEY_LANGUAGE", language.languageCode).apply();
                // The name and flag are stored with the code so that
                // LanguageStore.getSavedLanguage can rebuild the whole item later.
                LanguageStore.saveLanguage(language);
                activity.finish();
            }
        }
    }
}
