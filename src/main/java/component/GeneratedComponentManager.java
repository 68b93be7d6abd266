package component;

/** Holds a generated component. */
public interface GeneratedComponentManager {
    /** The generated component. */
    Object generatedComponent();
}
