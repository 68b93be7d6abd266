/*
 * One language row: display name, language code, flag drawable id and a mutable active mark.
 * Equality and hash cover all four fields, so they change when the row is marked or unmarked.
 */
package model;

import java.util.Objects;

public final class LanguageItem {
    public final String name;
    public final String languageCode;
    /**
     * The only mutable field; LanguageClickListener flips it on every tap.
     */
    public boolean active;
    public final int flag;

    public LanguageItem(String name, String languageCode, boolean active, int flag) {
        this.name = name;
        this.languageCode = languageCode;
        this.active = active;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LanguageItem)) {
            return false;
        }
        LanguageItem item = (LanguageItem) other;
        // Because active counts here, finding a row by equals against an inactive item such as a
        // saved language misses it while that row is active.
        return Objects.equals(name, item.name) && Objects.equals(languageCode, item.languageCode)
                && active == item.active && flag == item.flag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, languageCode, active, flag);
    }
}
