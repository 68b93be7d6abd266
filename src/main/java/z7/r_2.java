package z7;

public final class r_2 {
    public static d_2 a(Class<?> jClass) {
        return new d_2(jClass);
    }
}
