/*
 * Server-side base for a Binder service. The constructor registers the object under a descriptor.
 * onTransact first lets handleInterfaceTransact answer system codes and check the interface token,
 * then passes user codes to handleTransact, which subclasses override.
 */
package co.ab180.airbridge.internal.link.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        // attachInterface makes queryLocalInterface return this object for a matching descriptor,
        // so callers in the same process reach it directly.
        attachInterface(this, descriptor);
    }

    public boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The default recognizes no codes; returning false reports the transaction as unhandled.
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean handleInterfaceTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie outside the user call range, for example INTERFACE_TRANSACTION,
        // and are answered by Binder's default onTransact.
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // For user codes, a mismatched interface token makes enforceInterface throw
            // SecurityException. Otherwise false hands the call to handleTransact.
            data.enforceInterface(getInterfaceDescriptor());
            return false;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (handleInterfaceTransact(code, data, reply, flags)) {
            return true;
        }
        return handleTransact(code, data, reply, flags);
    }
}
