/*
 * Client side of a hand-written Binder call: a request parcel carrying the interface token, and a
 * transaction whose reply (exception header already read) is handed back to the caller, who reads
 * and recycles it.
 */
package co.ab180.airbridge.internal.ipc.binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

abstract class ServiceProxy(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    protected fun obtainData(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    protected fun transact(code: Int, data: Parcel): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
            return reply
        } catch (e: Exception) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
    }
}

object ParcelReader {
    @JvmStatic fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0
}
