/*
 * Drives the profile screen in MVI style: onEvent takes UI events and answers either by replacing
 * state through setState or by emitting one-off effects through setEffect. When the screen becomes
 * visible and both a login token and a device UUID are stored, it fetches profile details in
 * Korean and turns them into a fixed list of display rows through mapProfileItem, together with
 * the user store's children-visibility flag. Row clicks become navigation effects, except logout,
 * which is recorded in state.
 */
package com.dordarix.dordarix.features.profile.viewModel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import com.google.internal.ProfileMviViewModel as BaseMviViewModel
import com.google.internal.KakaoManager
import com.google.internal.NBToken
import com.google.internal.ProfileDetail
import com.google.internal.ProfileEffect
import com.google.internal.ProfileEvent
import com.google.internal.ProfileItem
import com.google.internal.ProfileRepository
import com.google.internal.ProfileState
import com.google.internal.UiEvent
import com.google.internal.UiState
import com.google.internal.UserStore
import com.dordarix.model.rp.RpUserInfo
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val userStore: UserStore,
    private val nbToken: NBToken,
    private val kakaoManager: KakaoManager
) : BaseMviViewModel() {

    /**
     * Starts with an empty detail so the screen has something to render before the first fetch.
     */
    override fun initialState(): UiState = ProfileState(ProfileDetail.Empty)

    override fun onEvent(event: UiEvent) {
        when (event) {
            is ProfileEvent.VisibilityChanged -> {
                // Only becoming visible triggers a fetch; hiding just clears the loading flag.
                if (event.visible) {
                    viewModelScope.launch {
                        // With no token or no UUID stored, nothing is fetched and the state stays
                        // as it was.
                        if (nbToken.getLoginToken().isNotEmpty() && nbToken.getDeviceUUID()
                                .isNotEmpty()
                        ) {
                            // The first argument is the language code; the result may be null,
                            // which the check below treats as a failure.
                            val res = profileRepository.getProfileDetails(
                                "ko",
                                nbToken.getLoginToken(),
                                nbToken.getDeviceUUID()
                            )
                            // A null response, success not true or missing data all take the else
                            // branch.
                            if (res?.success == true && res.data != null) {
                                // The rows are built in a fixed order of eight items; KaKao is not
                                // among them, so it never shows a value row.
                                val profileItemValue = res.let {
                                    listOf(
                                        mapProfileItem(ProfileItem.Name, it),
                                        mapProfileItem(ProfileItem.Phone, it),
                                        mapProfileItem(ProfileItem.Email, it),
                                        mapProfileItem(ProfileItem.Child, it),
                                        mapProfileItem(ProfileItem.Location, it),
                                        mapProfileItem(
                                            ProfileItem.ShippingAddress,
                                            it
                                        ),
                                        mapProfileItem(ProfileItem.Dormancy, it),
                                        mapProfileItem(ProfileItem.LogOUt, it),
                                    )
                                }
                                val isShowChildren = userStore.isShowChildren()
                                // Token and UUID are read again from nbToken so the state holds
                                // the same values the request used.
                                setState { state ->
                                    state.copy(
                                        isLogin = true,
                                        deviceId = nbToken.getDeviceUUID(),
                                        loginToken = nbToken.getLoginToken(),
                                        userInfo = res,
                                        profileDetail = profileItemValue,
                                        isShowChildren = isShowChildren
                                    )
                                }
                            } else {
                                // Still marked logged in because credentials exist, but userInfo
                                // is cleared so no stale profile is shown.
                                setState { state ->
                                    state.copy(
                                        isLogin = true,
                                        userInfo = null,
                                        loginToken = nbToken.getLoginToken(),
                                        deviceId = nbToken.getDeviceUUID()
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Reached when the visible flag is false.
                    setState { state -> state.copy(isLoading = false) }
                }
            }

            is ProfileEvent.ItemClicked -> {
                when (event.profileItem) {
                    // These seven rows all open their own screen through one effect carrying the
                    // clicked item.
                    ProfileItem.Name, ProfileItem.Phone, ProfileItem.Email, ProfileItem.Child, ProfileItem.Location, ProfileItem.ShippingAddress, ProfileItem.Dormancy -> {
                        setEffect(
                            ProfileEffect.OpenItem(event.profileItem)
                        )
                    }

                    // Logout changes state, not an effect, so the screen reacts through its state
                    // observer.
                    ProfileItem.LogOUt -> {
                       setState { state->
                            state.copy(
                                isLogout = true
                            )
                        }
                    }

                    // Opens Kakao through its own effect, with no item attached.
                    ProfileItem.KaKao -> {
                        setEffect(
                            ProfileEffect.OpenKakao
                        )
                    }
                }
            }
        }
    }

    // Display value of a profile row; missing data falls back to the registration hint
    private fun mapProfileItem(item: ProfileItem, userInfo: RpUserInfo) =
        ProfileDetail.Content.Item(
            item,
            value = when (item) {
                // Null and empty names both fall back to the hint.
                ProfileItem.Name -> if (userInfo.data?.realName?.isNotEmpty() == true)
                    userInfo.data?.realName
                else
                    "등록해주세요"

                // Only a null phone falls back; otherwise it is formatted with Korean rules, e.g.
                // "01012345678" becomes "010-1234-5678".
                ProfileItem.Phone -> userInfo.data?.userPhone?.let {
                    PhoneNumberUtils.formatNumber(it, "KR")
                } ?: "등록해주세요"

                ProfileItem.Email -> if (userInfo.data?.userEmail?.isNotEmpty() == true)
                    userInfo.data?.userEmail
                else
                    "등록해주세요"

                // A count of 2 shows "2명"; only an exact 0 shows the hint.
                ProfileItem.Child -> if (userInfo.data?.childrenCount != 0)
                    "${userInfo.data?.childrenCount}명"
                else
                    "등록해주세요"

                // Falls back when district is null or getDongMyng returns null; ShippingAddress,
                // Dormancy and LogOUt reach the else branch and get no value.
                ProfileItem.Location -> userInfo.data?.district?.getDongMyng(true)
                    ?: "등록해주세요"

                else -> null

            }
        )
}
