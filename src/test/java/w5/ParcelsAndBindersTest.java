/*
 * Checks, under Robolectric, how a0_2, a1_2, t5.t_2 and b1_2 read and write parcels and answer
 * binder calls. The first test round-trips an a0_2 through its parcel, has a1_2.c() fetch an
 * account from a hand-made binder, and sends a t_2 the codes 1, 2 and 3. The second test builds a
 * parcel by hand with b1.n0_2. It then expects three outcomes: an unknown field is skipped, a
 * truncated parcel throws BadParcelableException, and f0 on a plain b1_2 throws
 * ClassCastException.
 */
package w5;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsAndBindersTest {
    static final String CERT = "com.google.android.gms.common.internal.ICertData";
    final Account account = new Account("ann@example.com", "com.google");

    @Test
    public void requestRoundTrips_accountOverBinder_certDataAnswers() throws Exception {
        Parcel parcel = Parcel.obtain();
        new a0_2(2, account, 7, new GoogleSignInAccount("id9", "ann@example.com")).writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the first byte written, not from the end of the
        // data.
        parcel.setDataPosition(0);
        a0_2 read = a0_2.CREATOR.createFromParcel(parcel);
        assertEquals(2, read.a);
        assertEquals(account, read.b);
        assertEquals(7, read.c);
        assertEquals("id9", read.d.id);
        assertEquals("ann@example.com", read.d.email);

        IBinder accessor = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
                reply.writeNoException();
                // For code 2 the reply is a 1 followed by the account; any other code gets only a
                // 0.
                reply.writeInt(code == 2 ? 1 : 0);
                if (code == 2) account.writeToParcel(reply, 0);
                return true;
            }
        };
        assertEquals(account, new a1_2(accessor).c());

        byte[] cert = {1, 2, 3};
        t5.t_2 certData = new t5.t_2(cert);
        Parcel reply = Parcel.obtain();
        assertTrue(certData.transact(1, token(), reply, 0));
        reply.readException();
        // assertSame expects back the very array given to the constructor, not just one with equal
        // contents.
        assertSame(cert, ((c6.b_2) reply.readStrongBinder()).a);
        reply = Parcel.obtain();
        assertTrue(certData.transact(2, token(), reply, 0));
        reply.readException();
        assertEquals(certData.a, reply.readInt());
        // An unhandled code is expected to make transact return false.
        assertFalse(certData.transact(3, token(), Parcel.obtain(), 0));
    }

    @Test
    public void unknownFieldSkipped_truncatedRejected_wrongTypeThrows() {
        Parcel parcel = Parcel.obtain();
        int start = b1.n0_2.o(parcel, 20293);
        // Field 9, with header 4<<16|9 and value 42, is expected to be skipped by its size before
        // field 3 sets c to 5.
        b1.n0_2.g(parcel, 9, 42);
        b1.n0_2.g(parcel, 3, 5);
        b1.n0_2.p(parcel, start);
        parcel.setDataPosition(0);
        a0_2 read = a0_2.CREATOR.createFromParcel(parcel);
        assertEquals(5, read.c);
        assertNull(read.b);

        parcel = Parcel.obtain();
        new a0_2(1, account, 0, null).writeToParcel(parcel, 0);
        // Dropping 8 bytes leaves the declared block size running past the end of the data.
        parcel.setDataSize(parcel.dataSize() - 8);
        parcel.setDataPosition(0);
        // An effectively final copy, since the lambda can't capture parcel once it has been
        // reassigned.
        Parcel truncated = parcel;
        assertThrows(BadParcelableException.class, () -> a0_2.CREATOR.createFromParcel(truncated));

        b1_2 notCertData = new b1_2() {};
        assertThrows(ClassCastException.class, () -> notCertData.f0(2, token(), Parcel.obtain()));
    }

    static Parcel token() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CERT);
        return data;
    }
}
