/*
 * Holds the map screen's query parameters and turns them into paged content requests. The
 * constructor requests categories once and passes the result to CategoryObserver. The screen
 * stores zoom, bounds and location through updateMapParams. loadContents then combines them with
 * the repository's category and filter settings into one request, and ContentsObserver routes the
 * response into selectedContent, contentList or additionalContents by page index and location
 * type. showLocation and clearLocation empty the results and post a camera target named by the
 * repository, while mapToItems turns response beans into display items.
 */
package com.dordarix.dordarix.features.map.screen.play.viewModel

import com.google.internal.BaseViewModel
import com.google.internal.CategoryObserver
import com.google.internal.LabelMapper
import com.google.internal.MapEvent
import com.google.internal.MapListItem
import com.google.internal.DordarixAccountManager
import com.google.internal.PlayMapRepository
import com.google.internal.ResultObserver
import com.google.internal.RetrofitClient
import com.google.internal.SingleLiveEvent
import com.google.internal.TextFormatter
import com.google.internal.TokenManager
import com.google.internal.g57
import com.google.internal.sk
import com.google.internal.vw4
import com.google.internal.xm8
import com.google.internal.zi7
import com.dordarix.dordarix.core.model.dordarixModel.PlayFilterModel
import com.dordarix.dordarix.core.model.requestModel.RqMapContent
import com.dordarix.dordarix.core.model.responseModel.RpCategory.DataBean.CategoryBean.CategoriesBean
import com.dordarix.dordarix.core.model.responseModel.RpMapContent
import com.dordarix.dordarix.core.model.responseModel.RpMapContent.DataBean.ContentsBean
import com.dordarix.dordarix.network.api.NetworkAPI
import java.util.concurrent.TimeUnit

class PlayMapFragmentViewModel(
    private val mapRepository: PlayMapRepository,
    private val dordarixAccountManager: DordarixAccountManager,
    private val tokenManger: TokenManager,
) : BaseViewModel() {
    companion object {
        /**
         * Builds one Content per bean in input order, so an empty list gives an empty result. pk
         * becomes a string, the address joins sido and gugun, and the price holds percent,
         * discounted and original texts through TextFormatter. The unused ContentData slots are
         * null.
         */
        fun mapToItems(items: ArrayList<ContentsBean>): ArrayList<MapListItem.Content> {
            val contentItems = ArrayList<MapListItem.Content>()
            items.forEachIndexed { _, item ->
                val pk = item.pk.toString()
                val thumbMain = item.images?.thumb_main
                val name = item.name
                val address = TextFormatter.joinAddress(
                    item.short_address?.sido,
                    item.short_address?.gugun,
                )
                val price = MapListItem.ContentData.PriceData(
                    TextFormatter.formatPercent(item.price?.percent.toString()),
                    TextFormatter.formatPrice(item.price?.discount.toString()),
                    TextFormatter.formatPrice(item.price?.original.toString()),
                )
                val labels = LabelMapper.toLabels(item.labels)
                contentItems.add(
                    MapListItem.Content(
                        MapListItem.ContentData(
                            pk,
                            thumbMain,
                            name,
                            address,
                            null,
                            price,
                            null,
                            null,
                            null,
                            labels,
                        ),
                    ),
                )
            }
            return contentItems
        }
    }

    /**
     * These five fields are written by updateMapParams. loadContents sends zoomLevel, topRight and
     * bottomLeft and requires locationType and locationValue, and ContentsObserver compares
     * locationType with "c".
     */
    var zoomLevel: Int? = null
    var topRight: String? = null
    var bottomLeft: String? = null
    var locationType: String? = null
    var locationValue: String? = null

    val categories = vw4<ArrayList<CategoriesBean>>()

    val locationEvent = vw4<xm8<String?, Double?, Double?>>()

    val selectedLocation = vw4<xm8<String?, Double?, Double?>>()

    /**
     * Posted by showLocation with coordinates and by clearLocation with both coordinates null, in
     * both cases paired with the repository location name.
     */
    val cameraPosition = vw4<xm8<String, Double?, Double?>>()

    val filter = SingleLiveEvent<PlayFilterModel>()
    val contentCount = SingleLiveEvent<Int>()

    /** The single content shown when the location type is "c". */
    val selectedContent = vw4<ContentsBean>()

    /** The first page of contents for the current location. */
    val contentList = vw4<ArrayList<ContentsBean>>().apply {
        value = ArrayList()
    }

    /**
     * Receives pages after index 0 without clearing what contentList already holds.
     */
    val additionalContents = vw4<ArrayList<ContentsBean>>()

    /**
     * Posted from updateMapParams with whatever message it gets, including null.
     */
    val errorMessage = vw4<String>()

    val mapEvent = SingleLiveEvent<MapEvent?>()

    /** Clears the content list. */
    fun clearContents() {
        // Also empties selectedContent, so neither the single content nor the list keeps old
        // results.
        selectedContent.postValue(null)
        contentList.postValue(arrayListOf())
    }

    /** Clears the contents and posts the given coordinates for the camera. */
    fun showLocation(
        lat: Double?,
        lng: Double?,
    ) {
        clearContents()
        cameraPosition.postValue(
            xm8(
                mapRepository.locationName(),
                lat,
                lng,
            ),
        )
    }

    /**
     * Same as showLocation with both coordinates null.
     */
    fun clearLocation() {
        clearContents()
        cameraPosition.postValue(
            xm8(
                mapRepository.locationName(),
                null,
                null,
            ),
        )
    }

    fun loadContents(requestIndex: Int) {
        // Without both location values no request is sent and the results are cleared instead, so
        // updateMapParams must run first.
        if (locationType.isNullOrEmpty() || locationValue.isNullOrEmpty()) {
            clearContents()
            return
        }
        val request = RqMapContent()
        request.index = requestIndex
        // Page size is fixed at 20 and distance at 3. loc, q and center_latlng are not set here
        // and go out with whatever RqMapContent holds by default.
        request.size = 20
        request.cat = mapRepository.category()
        request.sort = mapRepository.filter.sort.value
        request.recommended_ages = mapRepository.filter.recommendAge
        request.dangil = mapRepository.filter.dangilData
        request.parking = mapRepository.filter.parkingData
        request.waiting_place = mapRepository.filter.waitingPlaceData
        request.observe = mapRepository.filter.observeData
        request.accompany = mapRepository.filter.accompanyData
        request.sort_latlng = mapRepository.filter.sortLatLng
        request.distance = 3
        request.zoom = zoomLevel
        request.top_r = topRight
        request.bottom_l = bottomLeft
        val retrofit: RetrofitClient = mapRepository.dataSource.dordarixRetrofit.get()
        // The guard at the start ensures locationType and locationValue are non-null when
        // unwrapped below.
        val contentsRequest = (retrofit.create(true, 2, true) as NetworkAPI)
            .getContentMapList(
                locationType!!,
                locationValue!!,
                request.index,
                request.size,
                request.loc,
                request.cat,
                request.sort,
                request.recommended_ages,
                request.dangil,
                request.parking,
                request.waiting_place,
                request.observe,
                request.accompany,
                request.distance,
                request.zoom,
                request.top_r,
                request.bottom_l,
                request.q,
                request.center_latlng,
                request.sort_latlng,
            )
            .toObservable()
            .throttleFirst(1L, TimeUnit.SECONDS, sk.a())
            .singleOrError()
            .subscribeOn(g57.b)
        // The observer gets requestIndex so it can tell a first page from later pages.
        zi7(contentsRequest, sk.a()).subscribe(
            ContentsObserver(
                requestIndex,
                this,
            ),
        )
    }

    /** Page 0 replaces the current results; later pages are posted as additional contents. */
    internal class ContentsObserver(
        private val requestIndex: Int,
        private val viewModel: PlayMapFragmentViewModel,
    ) : ResultObserver() {
        /**
         * A response without contents changes nothing. For example, index 0 with type "c" and
         * contents [A, B] clears the list and posts only A as selectedContent. Index 0 with any
         * other type clears and posts [A, B] as contentList, and index 2 posts [A, B] as
         * additionalContents and clears nothing.
         */
        override fun onResult(result: Any?) {
            val rpMapContents = result as RpMapContent
            val contentList = rpMapContents.data?.contents
            if (contentList != null) {
                if (requestIndex == 0) {
                    viewModel.clearContents()
                    if (viewModel.locationType == "c") {
                        val content = contentList.firstOrNull()
                        if (content != null) {
                            viewModel.selectedContent.postValue(content)
                        }
                    } else {
                        viewModel.contentList.postValue(
                            contentList,
                        )
                    }
                } else {
                    viewModel.additionalContents.postValue(
                        contentList,
                    )
                }
            }
        }

        override fun onFailure(
            message: String?,
            details: String?,
            code: String?,
            errorType: Throwable?,
        ) {
        }
    }

    /**
     * Only stores the values and posts the message. It does not start a load, so loadContents must
     * be called afterwards.
     */
    fun updateMapParams(
        zoom: Int,
        locationType: String?,
        locationValue: String?,
        topRight: String?,
        bottomLeft: String?,
        message: String?
    ) {
        this.locationType = locationType
        this.locationValue = locationValue
        zoomLevel = zoom
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        errorMessage.postValue(message)
    }

    /**
     * Runs once per instance: the category request is sent at construction and its result is
     * handled by CategoryObserver with this view model.
     */
    init {
        val retrofit: RetrofitClient = mapRepository.dataSource.dordarixRetrofit.get()
        val categoryRequest = (retrofit.create(true, 2, true) as NetworkAPI).getCategory()
            .subscribeOn(g57.b)
        zi7(categoryRequest, sk.a()).subscribe(CategoryObserver(this))
    }
}
