// Stand-in for Play services' internal parcel helpers of its binder calls: a reads a typed Parcelable (an int
// presence flag, then the value), c writes an interface as its binder.
package i6;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value.asBinder());
    }
}
