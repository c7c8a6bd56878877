/*
 * Wraps a remote advertising-ID binder through ServiceProxy, which receives the interface
 * descriptor at construction. Each query obtains a request parcel, transacts it under its own
 * code, reads the answer from the reply and recycles the reply parcel.
 */
package co.ab180.airbridge.internal.advertising.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import co.ab180.airbridge.internal.ipc.binder.ParcelReader;
import co.ab180.airbridge.internal.ipc.binder.ServiceProxy;

public class AdvertisingIdService extends ServiceProxy {

    private static final int GET_ADVERTISING_ID_CODE = 1;
    private static final int IS_LIMIT_AD_TRACKING_CODE = 2;
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public AdvertisingIdService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    public String getAdvertisingId() throws RemoteException {
        Parcel data = obtainData();

        Parcel reply = transact(GET_ADVERTISING_ID_CODE, data);
        String advertisingId = reply.readString();

        reply.readException();

        reply.recycle();

        // A null ID from the reply becomes an empty string, so callers never receive null.
        return advertisingId == null ? "" : advertisingId;
    }

    public boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = obtainData();

        Parcel reply = transact(IS_LIMIT_AD_TRACKING_CODE, data);
        boolean limitTrackingEnabled = ParcelReader.readBoolean(reply);

        reply.recycle();

        return limitTrackingEnabled;
    }

}
