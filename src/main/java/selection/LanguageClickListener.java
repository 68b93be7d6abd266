/*
 * Row-tap handler for the language list that dispatches on an action code: code 8 makes the tapped
 * item the only active row, records it as the activity's selection and redraws the list.
 */
package selection;

import com.quabemex.cameraruler.photo.measure.ui.component.language.LanguageActivity;

import model.LanguageItem;

public final class LanguageClickListener {
    private final Object target;
    private final int action;

    public LanguageClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    public void onLanguageClick(LanguageItem item) {
        if (action == 8) {
            // The tapped language becomes the selected and only active row.
            LanguageActivity activity = (LanguageActivity) target;
            for (LanguageItem each : activity.languageAdapter.items) {
                // The check compares identity, not equals, so only the tapped object is marked
                // even if another item has equal fields; tapping row 1 and then row 3 leaves only
                // row 3 active.
                each.active = each == item;
            }
            activity.selectedLanguage = item;
            // A full redraw is needed because the active mark of every row may have changed.
            activity.languageAdapter.notifyDataSetChanged();
        }
    }
}
