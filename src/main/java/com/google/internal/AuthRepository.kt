package com.google.internal

import com.dordarix.model.rq.RqRefreshToken
import retrofit2.HttpException

/** The session at the app's start: the stored tokens checked with the server, an ended session cleared. */
class AuthRepository(private val dataSource: UO0, private val nbToken: NBToken) {
    /** Signs [id] in again with the stored session (its token refreshed if it expired); false when the session is over. */
    suspend fun login(id: String): Boolean = keepSession { dataSource.b.a().getUserInfo(2).data != null }

    /** Renews the access token [token] with the stored refresh token; false when the session is over. */
    suspend fun checkToken(token: String): Boolean = token.isNotEmpty() && keepSession {
        val data = dataSource.e.a().requestRefreshToken(RqRefreshToken(nbToken.b())).data
        data?.access?.let { nbToken.d(it, data.expired_at, data.refresh) } != null
    }

    /** Runs [check]; a refused or failed check ends the session, a call that got no answer keeps it. */
    private suspend fun keepSession(check: suspend () -> Boolean): Boolean {
        val kept = try {
            check()
        } catch (e: HttpException) {
            false
        } catch (e: java.io.IOException) {
            return true
        }
        if (!kept) nbToken.clear()
        return kept
    }
}
