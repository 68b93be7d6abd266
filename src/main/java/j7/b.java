package j7;

/** Holds a generated component. */
public interface b {
    /** The generated component. */
    Object a();
}
