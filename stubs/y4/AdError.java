// Stand-in for the Google Mobile Ads SDK's ad error: the message of a failed load or show.
package y4;

public class AdError {
    /** The message. */
    public final String b;

    public AdError(String message) {
        this.b = message;
    }
}
