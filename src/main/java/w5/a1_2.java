/*
 * Binder proxy for the IAccountAccessor descriptor. c() passes g0's result and code 2 to f0, reads
 * an Account with Account.CREATOR, and recycles the reply.
 */
package w5;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class a1_2 extends i6.a_2 implements h_2 {
   public a1_2(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
   }

   @Override
   public final Account c() throws RemoteException {
      Parcel reply = this.f0(this.g0(), 2);
      Account account = (Account) i6.c_2.a(reply, Account.CREATOR);
      reply.recycle();
      return account;
   }
}
