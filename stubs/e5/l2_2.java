// Stand-in for the Google Mobile Ads SDK's internal ad request, built from a k2_2.
package e5;

import java.util.HashSet;
import java.util.Set;

public class l2_2 {
    public final Set<String> d;

    public l2_2(k2_2 builder) {
        this.d = new HashSet<>(builder.d);
    }
}
