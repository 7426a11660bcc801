/*
 * The value is typed as Object; the test passes the Application.
 */
package source;

/**
 * Holds the context NetworkCache reads its cache folder from.
 */
public final class ContextSource {
    public final Object value;

    public ContextSource(Object value) {
        this.value = value;
    }
}
