// Stand-in for Play services' internal base of its parcelable requests (written in the field-id/size format).
package x5;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
