// Stand-in for the Google Mobile Ads SDK's internal native ad options: the eleven values the loader is given.
package e6;

public class pn {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final e5.s3_2 f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;
    public final int k;

    public pn(int a, boolean b, int c, boolean d, int e, e5.s3_2 f, boolean g, int h, int i, boolean j, int k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
