// Stand-in for Play services' account accessor interface (IAccountAccessor): c returns the account; a_2 is the
// concrete class w5.a_2 extends.
package w5;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface h_2 extends IInterface {
    Account c() throws RemoteException;

    class a_2 {
    }
}
