package w5;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class b0 implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new a0_2[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int length = x5.b_2.o(parcel);
      Account account = null;
      int flags = 0;
      GoogleSignInAccount signInAccount = null;
      int versionCode = 0;

      // Read each field by its id, skipping unknown ones
      while(parcel.dataPosition() < length) {
         final int next = parcel.readInt();
         switch ((char)next) {
            case '\u0001':
               versionCode = x5.b_2.k(parcel, next);
               break;
            case '\u0002':
               account = x5.b_2.c(parcel, next, Account.CREATOR);
               break;
            case '\u0003':
               flags = x5.b_2.k(parcel, next);
               break;
            case '\u0004':
               signInAccount = x5.b_2.c(parcel, next, GoogleSignInAccount.CREATOR);
               break;
            default:
               x5.b_2.n(parcel, next);
         }
      }

      x5.b_2.h(parcel, length);
      return new a0_2(versionCode, account, flags, signInAccount);
   }
}
