package z7;

import java.util.Objects;

/** A Java class as a type to compare. */
public final class d_2 {
    private final Class<?> jClass;

    d_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && jClass == ((d_2) other).jClass;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(jClass);
    }
}
