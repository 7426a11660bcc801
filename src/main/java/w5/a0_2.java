/*
 * Holds a version code, an Account, an int of flags and a GoogleSignInAccount, and writes them to
 * a Parcel under field ids 1 to 4. The b0 creator reads those same ids back, so ids here and there
 * must match.
 */
package w5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class a0_2 extends x5.a_2 {
   public static final Parcelable.Creator<a0_2> CREATOR = new b0();
   public final int a;
   public final Account b;
   public final int c;
   public final GoogleSignInAccount d;

   public a0_2(int versionCode, Account account, int flags, GoogleSignInAccount signInAccount) {
      this.a = versionCode;
      this.b = account;
      this.c = flags;
      this.d = signInAccount;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int writeFlags) {
      // The value returned here is handed to p at the end, wrapping the four fields written in
      // between.
      int header = b1.n0_2.o(parcel, 20293);
      b1.n0_2.g(parcel, 1, this.a);
      b1.n0_2.i(parcel, 2, this.b, writeFlags);
      b1.n0_2.g(parcel, 3, this.c);
      b1.n0_2.i(parcel, 4, this.d, writeFlags);
      b1.n0_2.p(parcel, header);
   }
}
