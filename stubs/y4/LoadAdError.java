// Stand-in for the Google Mobile Ads SDK's load error; field b (from AdError) holds the message.
package y4;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
