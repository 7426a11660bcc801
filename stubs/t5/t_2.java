// Stand-in for Play services' certificate data binder (a w5.b1_2): a is the hash of the certificate's bytes,
// h() wraps those bytes.
package t5;

import java.util.Arrays;

public class t_2 extends w5.b1_2 {
    public final int a;
    final byte[] bytes;

    public t_2(byte[] bytes) {
        this.bytes = bytes;
        this.a = Arrays.hashCode(bytes);
    }

    public c6.b_2 h() {
        return new c6.b_2(bytes);
    }
}
