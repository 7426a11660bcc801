// Stand-in for Play services' object wrapper: a binder that carries one object (field a) within the process.
package c6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class b_2 extends Binder implements IInterface {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
