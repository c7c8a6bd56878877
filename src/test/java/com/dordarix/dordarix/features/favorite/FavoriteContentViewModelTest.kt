/*
 * Builds the favourites view model directly, with an empty SavedStateHandle and a new
 * AmplitudeAnalyticsUtils, and reads its status after loadFavorites. loaded() polls the state flow
 * until the status is no longer an AW.a.b, then returns it. The tests cast that result to AW.a.c
 * to read a signed-in user's items, or compare it with an AW.a.d that holds the sign-in message
 * when nobody is signed in.
 */
package com.dordarix.dordarix.features.favorite

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.dordarix.dordarix.features.favorite.screen.content.viewmodel.FavoriteContentViewModel
import com.dordarix.dordarix.features.productDetail.DetailTestSupport
import com.google.internal.AW
import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.FavoriteTab
import com.google.internal.loadFavorites
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A favourites page's view model: the signed-in user's favourites of its tab, or the message of a failed load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteContentViewModelTest {
    private fun loaded(tab: FavoriteTab): AW.a {
        val viewModel = FavoriteContentViewModel(SavedStateHandle(), AmplitudeAnalyticsUtils())
        viewModel.loadFavorites(tab)
        // The test polls the current value of the state flow, because the load completes after
        // loadFavorites returns.
        DetailTestSupport.await { viewModel.a().stateFlow.value.status !is AW.a.b }
        return viewModel.a().stateFlow.value.status
    }

    @Test
    fun theSignedInUsersPlayFavouritesAreListed() {
        DetailTestSupport.start()
        DetailTestSupport.login("01012345678")
        val items = (loaded(FavoriteTab.PLAY) as AW.a.c).items
        assertEquals(listOf("서울 아쿠아 플래닛"), items.map { it.name })
    }

    @Test
    fun signedOutTheListSaysSo() {
        // start() without login leaves nobody signed in, which is the case under test.
        DetailTestSupport.start()
        assertEquals(AW.a.d("로그인이 필요합니다."), loaded(FavoriteTab.STAY))
    }
}
