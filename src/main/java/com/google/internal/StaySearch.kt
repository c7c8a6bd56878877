package com.google.internal

import com.dordarix.dordarix.features.search.screen.stay.viewModel.StaySearchViewModel
import com.dordarix.model.dordarixModel.CheckInOutModel
import com.dordarix.model.rp.RpLocationStay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Amplitude's product type values. */
object AmplitudeProductType {
    const val Stay = "stay"
}

/** The Kakao ad tracker's content tags. */
enum class KakaoAdContentType(val tag: String) { STAY("stay") }

private val seoul: TimeZone = TimeZone.getTimeZone("Asia/Seoul")

/** The stay search's first dates: check-in today, check-out tomorrow (Seoul time). */
object StayDateUtils {
    class Dates(val checkIn: Calendar, val checkOut: Calendar)

    fun defaultStayDates() = Dates(
        Calendar.getInstance(seoul, Locale.KOREA),
        Calendar.getInstance(seoul, Locale.KOREA).apply { add(Calendar.DAY_OF_YEAR, 1) },
    )
}

/** The stay API's form of the chosen dates (`yyyy-MM-dd`). */
object CheckInOutUtils {
    private fun format(date: Date?) = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).apply { timeZone = seoul }.format(it) }

    /** Missing dates, or a check-out not after the check-in, fall back to today and tomorrow. */
    fun validate(model: CheckInOutModel) {
        val checkIn = model.checkIn
        val checkOut = model.checkOut
        if (checkIn == null || checkOut == null || !checkOut.after(checkIn)) {
            val dates = StayDateUtils.defaultStayDates()
            model.checkIn = dates.checkIn.time
            model.checkOut = dates.checkOut.time
        }
    }

    fun formatCheckIn(model: CheckInOutModel) = format(model.checkIn)

    fun formatCheckOut(model: CheckInOutModel) = format(model.checkOut)
}

/** A failure's message for the screen. */
object ErrorMessageMapper {
    fun map(error: Throwable): yM1 = BM1.c(error)
}

/** A recommended region chip; the [isSelected] one's stays are listed. */
class RecommendLocation(val code: String, val name: String, var isSelected: Boolean = false)

/** An event banner among the stay search's items. */
class StayEventBanner

/** What an autocomplete row stands for. */
enum class SearchResultType { ACCOMMODATIONS, DiSTRICT }

enum class StaySearchItemType { AUTO_COMPLETE, RecommendStayContentType, EVENT }

/** The stay search page's items. */
sealed class StaySearchItem(val itemType: StaySearchItemType) {
    object AutoComplete {
        class Result(
            val id: String, val type: SearchResultType, val name: String, val subName: String?,
            val productTabName: String?, val sido: String?, val gugun: String?,
        ) : StaySearchItem(StaySearchItemType.AUTO_COMPLETE)
    }

    /** The recommended regions and the ranked stays of the selected one. */
    class RecommendStay(val locations: ArrayList<RecommendLocation>, val stays: ArrayList<RankedStay>) :
        StaySearchItem(StaySearchItemType.RecommendStayContentType)

    class Event(val events: ArrayList<StayEventBanner>) : StaySearchItem(StaySearchItemType.EVENT)
}

/** A stay in a region's ranking. */
class RankedStay(val id: String, val name: String, val address: String, val price: Int?)

/** The stay search page's item list. */
object StaySearchContent {
    class Items {
        var items: ArrayList<StaySearchItem> = arrayListOf()
    }
}

/** A recent stay search: the word with its dates and guests. */
data class RecentStay(val name: String, val checkIn: Long, val checkOut: Long, val adultCount: Int, val childAgeList: String)

/** What the stay search page is asked to do. */
sealed class StaySearchEvent {
    object ClickLocation : StaySearchEvent()
    class ClickLocationCuration(val locationCode: String, val locationName: String) : StaySearchEvent()
    class ClickAutoComplete(val keyword: String, val type: SearchResultType, val item: StaySearchItem.AutoComplete.Result) : StaySearchEvent()
    class ClickSearch(val keyword: String, val placeholder: String) : StaySearchEvent()
    class SelectLocation(val districtCode: String) : StaySearchEvent()
    class LoadMore(val page: Int) : StaySearchEvent()
}

/** One-off effects of the stay search. */
sealed class StaySearchEffect {
    object Loading : StaySearchEffect()
    object Loaded : StaySearchEffect()
    class ShowError(val error: String?) : StaySearchEffect()
    class ShowLocationSheet(val location: StayLocation) : StaySearchEffect()
    class NavigateToCuration(val code: String, val name: String) : StaySearchEffect()
    class NavigateToSearchResult(val keyword: String, val location: StayLocation, val option: RpLocationStay?) : StaySearchEffect()
}

private val StaySearchViewModel.content get() = store.state.value as StaySearchState.Content

private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

/** A suspend body in the stay search view model's scope; a failed call shows its message. */
abstract class StaySearchTask(private val vm: StaySearchViewModel) : suspend (CoroutineScope) -> Unit {
    protected abstract suspend fun run(vm: StaySearchViewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            run(vm)
        } catch (e: Exception) {
            vm.sendEffect(StaySearchEffect.Loaded)
            vm.sendEffect(StaySearchEffect.ShowError(ErrorMessageMapper.map(e).message))
        }
    }
}

/** The typed word's stay completions become the page's list. */
class AutoCompleteUpdateCoroutine(
    private val vm: StaySearchViewModel,
    private val results: ArrayList<StaySearchItem.AutoComplete.Result>,
    private val keyword: String,
) : StaySearchTask(vm) {
    override suspend fun run(vm: StaySearchViewModel) {
        vm.sendEffect(StaySearchEffect.Loaded)
        vm.setState { (it as StaySearchState.Content).copy(keyword = keyword, autoComplete = results) }
    }
}

/** Keeps a searched word with its dates and guests among the recent ones, then hands the list to [callback]. */
class KeywordSearchCoroutine(
    private val vm: StaySearchViewModel,
    private val word: String,
    private val checkInOut: CheckInOutModel,
    private val callback: (StaySearchViewModel, List<RecentStay>) -> Unit,
) : StaySearchTask(vm) {
    override suspend fun run(vm: StaySearchViewModel) {
        val people = checkInOut.peopleCountModel
        val recent = io {
            vm.repository.keep(RecentStay(word, checkInOut.checkIn?.time ?: 0, checkInOut.checkOut?.time ?: 0,
                people.adult.size, people.child.joinToString(",") { (it.age ?: 0).toString() }))
            vm.repository.recent()
        }
        callback(vm, recent)
    }
}

/** The recent words after a search: the page's list. */
object KeywordSearchCallback : (StaySearchViewModel, List<RecentStay>) -> Unit {
    override fun invoke(vm: StaySearchViewModel, recent: List<RecentStay>) =
        vm.setState { (it as StaySearchState.Content).copy(recent = recent) }
}

/** Removes a recent word and shows the ones left. */
class StayRecentDeleteTask(private val vm: StaySearchViewModel, private val word: String) : StaySearchTask(vm) {
    override suspend fun run(vm: StaySearchViewModel) {
        val left = io { vm.repository.forget(word); vm.repository.recent() }
        vm.setState { (it as StaySearchState.Content).copy(recent = left) }
    }
}

/** The start page: recent words, popular words, the recommended regions and the first one's ranking. */
class StaySearchStartTask(private val vm: StaySearchViewModel) : StaySearchTask(vm) {
    override suspend fun run(vm: StaySearchViewModel) {
        val api = vm.remoteDataSource.dataSource.apiClient.services.stayApi()
        val recent = io { vm.repository.recent() }
        val popular = api.getPopularKeyword(2).data?.keywords.orEmpty().mapNotNull { it?.key }
        val locations = api.getRecommendLocations(2).data.orEmpty()
            .mapIndexedTo(ArrayList()) { i, it -> RecommendLocation(it.id.toString(), it.name.orEmpty(), i == 0) }
        vm.setState { (it as StaySearchState.Content).copy(recent = recent, popular = popular, autoComplete = arrayListOf()) }
        locations.firstOrNull()?.let { vm.loadSearchResults(it.code, 0, locations, null, null, true) }
    }
}

/**
 * A region's ranked stays ([page] of them): the first page replaces the recommended-stay item (with [recommendLocations]'
 * chips, the [districtCode] one selected), later pages are added to it.
 */
class RecommendLocationsRankingCoroutine(
    private val vm: StaySearchViewModel,
    private val districtCode: String,
    private val page: Int,
    private val recommendLocations: ArrayList<RecommendLocation>?,
    private val eventItems: ArrayList<StayEventBanner>?,
    private val recommendedOption: RpLocationStay?,
    @Suppress("UNUSED_PARAMETER") refresh: Boolean,
    private val locationRanking: List<StaySearchItem>,
) : StaySearchTask(vm) {
    override suspend fun run(vm: StaySearchViewModel) {
        val ranking = vm.remoteDataSource.dataSource.apiClient.services.stayApi()
            .getRecommendLocationsRanking(2, districtCode.toIntOrNull(), page, 20).data.orEmpty()
        val stays = ranking.mapTo(ArrayList()) {
            RankedStay(it.id.orEmpty(), it.name.orEmpty(), listOfNotNull(it.shortAddress?.sido, it.shortAddress?.gugun).joinToString(" "), it.price?.discount)
        }
        val current = locationRanking.firstOrNull() as? StaySearchItem.RecommendStay
        val item = if (page > 0 && current != null) {
            StaySearchItem.RecommendStay(current.locations, ArrayList(current.stays + stays))
        } else {
            val chips = recommendLocations ?: current?.locations ?: arrayListOf()
            chips.forEach { it.isSelected = it.code == districtCode }
            StaySearchItem.RecommendStay(chips, stays)
        }
        val items = ArrayList<StaySearchItem>()
        eventItems?.takeIf { it.isNotEmpty() }?.let { items.add(StaySearchItem.Event(it)) }
        items.add(item)
        vm.setState {
            (it as StaySearchState.Content).copy(
                filterModel = StaySearchContent.Items().apply { this.items = items },
                recommendedOption = recommendedOption ?: it.recommendedOption,
                rankingPage = page,
            )
        }
    }
}
