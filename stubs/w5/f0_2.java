// Stand-in for Play services' certificate data interface (ICertData) that w5.b1_2 serves.
package w5;

import android.os.IInterface;

public interface f0_2 extends IInterface {
}
