// Stand-in for Play services' internal parcel reader of the field-id/size format that b1.n0_2 writes: an object
// header (id 20293) opens a block of fields, each a header int with the field id in its low 16 bits and its size
// in the high 16 bits (0xFFFF: the size follows as an int). A block that runs past the parcel is rejected.
package x5;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class b_2 {
    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object header and returns the position where its block ends. */
    public static int o(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("not an object block: " + header);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("block runs past the parcel: " + start + ".." + end);
        }
        return end;
    }

    /** Reads an int field. */
    public static int k(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size != 4) {
            throw new BadParcelableException("int field of size " + size);
        }
        return parcel.readInt();
    }

    /** Reads a Parcelable field; an empty one is null. */
    public static <T extends Parcelable> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field. */
    public static void n(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that reading stopped exactly at the block's end. */
    public static void h(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("block did not end at " + end);
        }
    }
}
