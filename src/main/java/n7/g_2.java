package n7;

import java.util.Objects;

public final class g_2 {
    /** Whether the element is in the collection. */
    public static boolean M(Iterable<?> iterable, Object element) {
        for (Object item : iterable) {
            if (Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
