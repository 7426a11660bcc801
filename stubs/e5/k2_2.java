// Stand-in for the Google Mobile Ads SDK's internal request builder: field d, the test device ids.
package e5;

import java.util.HashSet;
import java.util.Set;

public class k2_2 {
    public final Set<String> d = new HashSet<>();
}
