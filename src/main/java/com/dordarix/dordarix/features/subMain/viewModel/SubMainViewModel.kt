/*
 * Fetches sub-main screen content for plays or stays and publishes it through LiveData fields.
 * Each load makes a remote request subscribed on g57.b, wraps it with sk.a() in zi7 and subscribes
 * an observer that handles the result. The inline observers post results to a LiveData and error
 * messages to errorLiveData. Section events and curation details build up in lists of index-keyed
 * maps, where each is either updated in place or appended, and every change is followed by a
 * LiveData signal. The viewType field decides which events endpoint loadSectionEvents calls.
 */
package com.dordarix.dordarix.features.subMain.viewModel

import com.google.internal.AmplitudeAnalyticsUtils
import com.google.internal.ApiObserver
import com.google.internal.BaseViewModel
import com.google.internal.CategoryType
import com.google.internal.ContentRepository
import com.google.internal.LocalRepository
import com.google.internal.SafeLiveData
import com.google.internal.SingleLiveEvent
import com.google.internal.SubMainContentsObserver
import com.google.internal.SubMainRecentlyObserver
import com.google.internal.SubMainResult
import com.google.internal.SubMainSection
import com.google.internal.SubMainType
import com.google.internal.SubMainViewType
import com.google.internal.UserAccountManager
import com.google.internal.g57
import com.google.internal.sk
import com.google.internal.up8
import com.google.internal.zi7
import com.dordarix.dordarix.core.model.responseModel.RpContentRecently
import com.dordarix.dordarix.core.model.responseModel.RpEvents
import com.dordarix.dordarix.core.model.responseModel.RpHomeRanking
import com.dordarix.dordarix.core.model.responseModel.RpHomeSection
import com.dordarix.dordarix.core.model.responseModel.RpRecentlyStay
import com.dordarix.dordarix.core.model.responseModel.RpRegionContents
import com.dordarix.dordarix.core.model.responseModel.RpRegions
import com.dordarix.dordarix.network.api.NetworkAPI

class SubMainViewModel(
	private val repository: LocalRepository,
	private val amplitudeAnalyticsUtils: AmplitudeAnalyticsUtils,
	private val contentRepository: ContentRepository,
	private val dordarixAccountManager: UserAccountManager,
) : BaseViewModel() {
	var selectedSection: SubMainSection? = null
	var isLoading = false
	var viewType: SubMainType = SubMainType.PlAY
	var selectedIndex: Int = -1
	val sections: ArrayList<SubMainSection> = arrayListOf()

	// Home API 관련 변수들
	val homeSectionLiveData = SafeLiveData<RpHomeSection>()
	val homeRankingLiveData = SafeLiveData<RpHomeRanking>()

	// 큐레이션 섹션 리스너
	val curationDetailLiveData = SafeLiveData<up8>()
	/**
	 * Each entry is a one-key map from index to a curation detail; addCurationDetail updates the
	 * last map holding that key or appends a new one.
	 */
	val curationDetailList: ArrayList<HashMap<Int, Any>> = arrayListOf()
	val curationLiveData = SafeLiveData<up8>()
	/**
	 * Same shape as curationDetailList, filled by loadSectionEvents with one map per new section
	 * index.
	 */
	val eventList: ArrayList<HashMap<Int, RpEvents>> = arrayListOf()

	val regionsLiveData = SafeLiveData<RpRegions>()
	val regionContentsLiveData = SafeLiveData<RpRegionContents>()
	val errorLiveData = SafeLiveData<String>()
	val loadedLiveData = SafeLiveData<up8>()

	val resultFlow = SingleLiveEvent<SubMainResult>()

	// 최신 플레이 장소
	val recentlyContentsLiveData = SafeLiveData<ArrayList<RpContentRecently.Data>>()
	val recentlyStaysLiveData = SafeLiveData<List<RpRecentlyStay.Data>>()

	/**
	 * 콘텐츠 데이터 가져오기
	 */
	fun loadContents(
		index: Int,
		key: String?,
		contentType: String,
	) {
		val contents =
			contentRepository.remoteDataSource
				.getContents(key, contentType)
				.subscribeOn(g57.b)
		// Result handling goes to SubMainContentsObserver, which receives this view model and the
		// caller's index.
		zi7(contents, sk.a()).subscribe(SubMainContentsObserver(this, index))
	}

	/**
	 * 최근 본 상품 가져오기
	 */
	fun loadRecentlyContents(
		index: Int,
		key: String?,
	) {
		val contents =
			contentRepository.remoteDataSource
				.getRecentlyContents(key)
				.subscribeOn(g57.b)
		// Same pipeline as loadContents, with SubMainRecentlyObserver handling the result.
		zi7(contents, sk.a()).subscribe(SubMainRecentlyObserver(this, index))
	}

	/**
	 * 큐레이션 상품들 가져오기
	 */
	fun loadSectionEvents(
		subMainViewType: SubMainViewType,
		sectionIndex: Int,
	) {
		val eventType =
			when (viewType) {
				SubMainType.PlAY -> "events"
				SubMainType.STAY -> "stay"
			}
		val typeKey = subMainViewType.code

		val remoteDataSource = contentRepository.remoteDataSource
		val events =
			if (eventType == "events") {
				remoteDataSource.getEvents(typeKey)
			} else {
				(remoteDataSource.dordarixRetrofit.get().create(true, 4, true) as NetworkAPI)
					.getEventType(eventType, typeKey)
			}

		zi7(events.subscribeOn(g57.b), sk.a()).subscribe(
			object : ApiObserver<RpEvents>() {
				override fun onResult(result: RpEvents) {
					// 섹션 인덱스를 키로 가진 마지막 맵을 찾는다
					val found =
						eventList.withIndex().lastOrNull {
							it.value.containsKey(sectionIndex)
						}
					if (found != null) {
						val map = HashMap<Int, RpEvents>()
						map[sectionIndex] = result
						eventList[found.index][sectionIndex] = result
						curationLiveData.postValue(up8.a)
					} else {
						val map = HashMap<Int, RpEvents>()
						map[sectionIndex] = result
						eventList.add(map)
						curationLiveData.postValue(up8.a)
					}
				}

				override fun onFailure(
					errorCode: String?,
					errorMessage: String?,
					errorDetail: String?,
					e: Throwable?,
				) {
					// A missing message is posted as an empty string.
					errorLiveData.postValue(errorMessage ?: "")
				}
			},
		)
	}

	/**
	 * stayCode -> 쉼표로 합치기 (비어 있으면 null)
	 */
	fun getJoinedStayCodes(): String? {
		val localStorage = repository.getCodes(CategoryType.STAY.value)
		// Codes come from local storage under CategoryType.STAY.value. Codes A and B give "A,B",
		// and an empty list gives null.
		val joined = localStorage.joinToString(",") { it.code }
		return if (joined.isEmpty()) null else joined
	}

	/**
	 * 지역 구분 콘텐츠 가져오기
	 */
	fun loadRegionContents(index: Int) {
		val regionContents =
			(contentRepository.remoteDataSource.dordarixRetrofit.get().create(true, 2, true) as NetworkAPI)
				.getHomeRegionContents(index, "priority", null, null)
				.subscribeOn(g57.b)

		zi7(regionContents, sk.a()).subscribe(
			object : ApiObserver<RpRegionContents>() {
				override fun onResult(result: RpRegionContents) {
					regionContentsLiveData.postValue(result)
				}

				override fun onFailure(
					errorCode: String?,
					errorMessage: String?,
					errorDetail: String?,
					e: Throwable?,
				) {
					errorLiveData.postValue(errorMessage.orEmpty())
				}
			},
		)
	}

	fun trackProduct(
		productPk: Any,
		productName: String?,
		productType: String?,
	) {
		// Forwards the three values unchanged to the analytics helper.
		amplitudeAnalyticsUtils.logProduct(productPk, productName, productType)
	}

	fun addCurationDetail(
		index: Int,
		result: Any,
	) {
		// curation detail 추가
		val found =
			curationDetailList.withIndex().lastOrNull {
				it.value.containsKey(index)
			}
		if (found != null) {
			val map = HashMap<Int, Any?>().apply { put(index, result) }
			curationDetailList[found.index][index] = result
			curationDetailLiveData.postValue(up8.a)
		} else {
			val map = HashMap<Int, Any>().apply { put(index, result) }
			curationDetailList.add(map)
			curationDetailLiveData.postValue(up8.a)
		}
	}
}
