/*
 * Fetches pages of map content for the map screen and exposes the results as LiveData. The screen
 * must call setSearchParams first: getMapContent clears the results and does nothing while either
 * location key is null or empty. Each request combines the stored keys, zoom and bounds with the
 * repository's current filter and category values. A page with index 0 replaces the main results,
 * and any other index goes to moreContentList. moveCamera and moveToDefaultLocation also clear the
 * results before emitting a camera event. toListItems turns raw content beans into list item
 * models for display.
 */
package com.dordarix.dordarix.features.map.share.screen.play.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BaseViewModel
import com.google.internal.LabelMapper
import com.google.internal.ListItemModel
import com.google.internal.MapDataMapper
import com.google.internal.MapRepository
import com.google.internal.NbTokenManager
import com.google.internal.SingleLiveEvent
import com.google.internal.TextFormatter
import com.dordarix.model.dordarixModel.PlayFilterModel
import com.dordarix.model.rp.RpCategory
import com.dordarix.model.rp.RpMapContent
import com.dordarix.model.rq.RqMapContent
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayMapFragmentViewModel(
    private val repository: MapRepository,
    private val nBToken: NbTokenManager,
    private val mapper: MapDataMapper
) : BaseViewModel() {

    /**
     * These five fields are written only by setSearchParams and read when getMapContent builds a
     * request.
     */
    private var latitudeKey: String? = null
    private var longitudeKey: String? = null
    private var zoom: Int? = null
    private var topRight: String? = null
    private var bottomLeft: String? = null

    /**
     * Runs for the whole life of viewModelScope and copies each token the repository emits into
     * nBToken.
     */
    init {
        viewModelScope.launch {
            repository.tokenFlow.collect { nBToken.set(it) }
        }
    }

    val uiState = SingleLiveEvent<Unit>()
    val categories = MutableLiveData<ArrayList<RpCategory.DataBean.CategoryBean.CategoriesBean>?>()

    val firstLocation = MutableLiveData<Triple<String, Double, Double>>()
    val secondLocation = MutableLiveData<Triple<String, Double, Double>>()
    /**
     * The first value is the repository's locationKey. Null coordinates, as sent by
     * moveToDefaultLocation, ask for the default location.
     */
    val cameraEvent = MutableLiveData<Triple<String, Double?, Double?>>()

    val filter = SingleLiveEvent<PlayFilterModel>()
    val count = SingleLiveEvent<Int>()

    val selectedContent = MutableLiveData<RpMapContent.DataBean.ContentsBean?>()
    /**
     * Starts as an empty list, so observers never receive null from it.
     */
    val contentList = MutableLiveData<ArrayList<RpMapContent.DataBean.ContentsBean>>().apply {
        value = ArrayList()
    }
    val moreContentList = MutableLiveData<ArrayList<RpMapContent.DataBean.ContentsBean>?>()
    val title = MutableLiveData<String>()

    /**
     * postValue dispatches later on the main thread, and only the last value posted before that
     * dispatch is delivered. So clearing and then posting a new list leaves observers with just
     * the new list.
     */
    private fun clearResults() {
        selectedContent.postValue(null)
        contentList.postValue(arrayListOf())
    }

    fun moveCamera(lat: Double?, lng: Double?) {
        clearResults()
        cameraEvent.postValue(
            Triple(
                repository.locationKey(), lat, lng
            )
        )
    }

    fun moveToDefaultLocation() {
        clearResults()
        cameraEvent.postValue(Triple(repository.locationKey(), null, null))
    }

    fun getMapContent(index: Int) {
        if (latitudeKey.isNullOrEmpty() || longitudeKey.isNullOrEmpty()) {
            clearResults()
            return
        }

        viewModelScope.launch {
            // The suspend block becomes a flow with one element. A failing request emits nothing,
            // so the current LiveData values stay as they are.
            suspend {
                // The keys are read when the coroutine runs, not when getMapContent was called.
                val latKey = latitudeKey!!
                val lngKey = longitudeKey!!
                val content = RqMapContent()
                content.index = index
                content.size = 20
                content.cat = repository.categoryParam()
                content.sort = repository.filter.sort.value
                content.recommended_ages = repository.filter.recommendAge
                content.dangil = repository.filter.dangilData
                content.parking = repository.filter.parkingData
                content.waiting_place = repository.filter.waitingPlaceData
                content.observe = repository.filter.observeData
                content.accompany = repository.filter.accompanyData
                content.sort_latlng = repository.filter.sortLatLng
                // Page size 20 and distance 3 are fixed here. loc, q and center_latlng are not
                // assigned, so whatever RqMapContent holds for them is sent.
                content.distance = 3
                content.zoom = zoom
                content.top_r = topRight
                content.bottom_l = bottomLeft
                repository.remote.service.api().getContentMapList(
                    2,
                    latKey,
                    lngKey,
                    content.index,
                    content.size,
                    content.loc,
                    content.cat,
                    content.sort,
                    content.recommended_ages,
                    content.dangil,
                    content.parking,
                    content.waiting_place,
                    content.observe,
                    content.accompany,
                    content.distance,
                    content.zoom,
                    content.top_r,
                    content.bottom_l,
                    content.q,
                    content.center_latlng,
                    content.sort_latlng
                )
            }.asFlow().catch { }.collectLatest { response ->
                response.data?.contents?.let { contentList ->
                    if (index == 0) {
                        // Page 0 replaces the results. With latitudeKey "c" only the first item is
                        // published, as selectedContent. With any other key the whole page goes to
                        // contentList. For example, index 0 with five items and key "a" gives
                        // contentList five items and selectedContent null.
                        clearResults()
                        if (latitudeKey == "c") {
                            contentList.firstOrNull()?.run { selectedContent.postValue(this) }
                        } else {
                            contentList.size
                            // The lambda parameter has the same name as the property, so the
                            // qualifier is needed to reach the LiveData.
                            this@PlayMapFragmentViewModel.contentList.postValue(contentList)
                        }
                    } else {
                        contentList.size
                        // Pages after 0 leave contentList untouched. The observer is expected to
                        // append moreContentList itself.
                        moreContentList.postValue(contentList)
                    }
                }
            }
        }
    }

    /**
     * The title is posted here, but no fetch starts. getMapContent has to be called afterwards.
     */
    fun setSearchParams(
        zoom: Int, latKey: String?, lngKey: String?, topRightKey: String?, bottomLeftKey: String?, titleValue: String?
    ) {
        latitudeKey = latKey
        longitudeKey = lngKey
        this.zoom = zoom
        topRight = topRightKey
        bottomLeft = bottomLeftKey
        title.postValue(titleValue)
    }

    companion object {

        /**
         * Every element is cast to ContentsBean, so any other type throws ClassCastException. The
         * order of the output matches the order of items.
         */
        fun toListItems(items: ArrayList<*>): ArrayList<ListItemModel.Item> {
            val newList = ArrayList<ListItemModel.Item>()
            for ((i, it) in items.withIndex()) {
                val model = it as RpMapContent.DataBean.ContentsBean

                val id = model.pk.toString()
                val imagePath = model.images?.thumb_main
                val title = model.name
                val address = TextFormatter.formatAddress(
                    model.short_address?.sido, model.short_address?.gugun
                )

                // When price is null, each formatter gets the string "null", because toString is
                // called on the null value. Percent, discount and original are passed in that
                // order to Price.
                val price1 = TextFormatter.formatPercent(model.price?.percent.toString())
                val price2 = TextFormatter.formatPrice(model.price?.discount.toString())
                val price3 = TextFormatter.formatPrice(model.price?.original.toString())
                val price = ListItemModel.Data.Price(price1, price2, price3)

                val labels = LabelMapper.toTags(model.labels)

                val bean = ListItemModel.Data(
                    id = id,
                    image1 = imagePath,
                    title = title,
                    desc = address,
                    price = price,
                    tags = labels
                )

                newList.add(ListItemModel.Item(bean))
            }
            return newList
        }

    }

}
