/*
 * Client-side base for calling a Binder service by hand. A subclass gets a request from
 * newRequestParcel, writes its arguments, then calls one of three transact helpers. Every helper
 * recycles the request parcel, so the caller must not touch it afterwards. Only transactForReply
 * hands a reply back, and that reply then belongs to the caller.
 */
package co.ab180.airbridge.internal.link.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // The interface token lets the receiving stub verify the descriptor with enforceInterface
        // before reading the arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void transact(int type, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(type, data, reply, 0);
            // readException rethrows, as a RuntimeException, any exception the remote side wrote
            // into the reply header.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * FLAG_ONEWAY returns without waiting and with no reply parcel, so errors on the remote side
     * are never reported here.
     */
    public void transactOneway(int type, Parcel data) throws RemoteException {
        try {
            remote.transact(type, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /**
     * On success the reply is returned unrecycled and positioned after the exception header; the
     * caller reads it and must recycle it. If readException throws, the reply is recycled here
     * before the exception propagates.
     */
    public Parcel transactForReply(int type, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(type, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
