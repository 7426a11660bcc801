// Stand-in for the Google Mobile Ads SDK's video options (builder a_2): field a, start muted.
package y4;

public class s {
    public final boolean a;

    public s(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
