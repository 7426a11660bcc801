// Stand-in for Play services' internal parcel writer of the field-id/size format that x5.b_2 reads: o opens a
// block (header with the 0xFFFF size marker and a size int filled in by p), g writes an int field (size 4 in
// the header), i a Parcelable field as a block of its own (empty when null).
package b1;

import android.os.Parcel;
import android.os.Parcelable;

public class n0_2 {
    /** Opens a block for the field (or object) id and returns where its content starts. */
    public static int o(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block opened at start by writing its size. */
    public static void p(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void g(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void i(Parcel parcel, int id, Parcelable value, int flags) {
        int start = o(parcel, id);
        if (value != null) {
            value.writeToParcel(parcel, flags);
        }
        p(parcel, start);
    }
}
