// Stand-in for the Google Mobile Ads SDK's internal wrapper of video options inside the native ad options.
package e5;

public class s3_2 {
    public final y4.s a;

    public s3_2(y4.s videoOptions) {
        this.a = videoOptions;
    }
}
