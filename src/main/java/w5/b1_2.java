/*
 * Handles incoming transactions for the ICertData descriptor. Code 1 writes h()'s result and code
 * 2 writes field a; any other code returns false.
 */
package w5;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class b1_2 extends i6.b_2 implements f0_2 {
   public b1_2() {
      super("com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final boolean f0(int code, Parcel data, Parcel reply) throws RemoteException {
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            // The cast requires the runtime object to be a t5.t_2, or it throws
            // ClassCastException.
            code = ((t5.t_2)this).a;
            reply.writeNoException();
            reply.writeInt(code);
            return true;
         }
      } else {

         c6.b_2 wrapper = ((t5.t_2)this).h();
         reply.writeNoException();
         i6.c_2.c(reply, wrapper);
         return true;
      }
   }
}
