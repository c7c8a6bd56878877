/*
 * Builds the favourites screen: its bindings, its pages and each page's list.
 * observeFavoritesCount starts the screen: it builds one page per FavoriteTab, then either asks a
 * signed-out user to sign in or keeps each tab's count current. Each page carries its tab index
 * and a signed-in flag in its arguments. On start, a signed-in page loads its favourites through
 * its view model and renders the resulting state. A tapped row becomes a side effect, which the
 * page turns into opening that favourite's detail screen.
 */
package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.favorite.screen.container.FavoriteListActivity
import com.dordarix.dordarix.features.favorite.screen.content.viewmodel.FavoriteContentViewModel
import com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container.PlayProductDetailActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.detail.screen.container.StayProductDetailActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/** Base of [FavoriteListActivity]: its binding, and what the sign-in dialog's confirmation does. */
abstract class BaseFavoriteListActivity : BaseActivity<ActivityFavoriteListBinding>() {
    /**
     * Runs when the sign-in dialog from observeFavoritesCount is confirmed; while null, the
     * confirmation only closes the dialog.
     */
    var dialogEvents: (() -> Unit)? = null
}

/** Binding of `activity_favorite_list`: back button, title, tabs and pages; [setActivity] wires the back button. */
class ActivityFavoriteListBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val backIv: View = root.requireViewById(R.id.backIv)
    @JvmField val titleText: TextView = root.requireViewById(R.id.titleText)
    @JvmField val tabLayout: TabLayout = root.requireViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager = root.requireViewById(R.id.viewPager)

    /**
     * Only the back button is wired here; a tap on it goes to the screen's onAnimClick.
     */
    fun setActivity(activity: FavoriteListActivity) {
        backIv.setOnClickListener { activity.onAnimClick(it) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityFavoriteListBinding(inflater.inflate(R.layout.activity_favorite_list, null, false))
    }
}

/** Binding of `custom_tab_favorite`: a tab's title and its count. */
class CustomTabFavoriteBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val tabTitle: TextView = root.requireViewById(R.id.tabTitle)
    @JvmField val tabTitleCount: TextView = root.requireViewById(R.id.tabTitleCount)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = CustomTabFavoriteBinding(inflater.inflate(R.layout.custom_tab_favorite, null, false))
    }
}

/** The opening slide of a screen just started. */
fun afterStartActivity(activity: Activity) = O2.g(activity)

/**
 * The favourites screen's start: signed in, it builds the pages ([setupPager] with true), fills the
 * tabs ([populateTabs]) and, each time the screen starts, writes each tab's count from the server;
 * signed out, the pages stay empty and a dialog asks to sign in, its confirmation running the
 * screen's [BaseFavoriteListActivity.dialogEvents].
 */
fun observeFavoritesCount(
    activity: BaseFavoriteListActivity,
    owner: LifecycleOwner,
    lifecycle: Lifecycle,
    setupPager: (Boolean) -> Unit,
    populateTabs: () -> Unit,
) {
    // The signed-in check is made once, here; setupPager and populateTabs run before it is acted
    // on, so a signed-out user gets empty pages behind the dialog.
    val signedIn = AppGraph.get(NBToken::class.java).isLoggedIn()
    setupPager(signedIn)
    populateTabs()
    if (!signedIn) {
        // The dialog cannot be cancelled, so only its confirm button closes it.
        AlertDialog.Builder(activity)
            .setMessage(R.string.favorite_login_required)
            .setCancelable(false)
            .setPositiveButton(R.string.favorite_confirm) { _, _ -> activity.dialogEvents?.invoke() }
            .show()
        // When signed out, no counts are ever loaded.
        return
    }
    owner.lifecycleScope.launch {
        // The block restarts each time the screen reaches STARTED and is cancelled when it stops,
        // so the counts are reloaded every time the user returns.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The tabs are loaded one after another; a failed load gives null for that tab alone.
            // For example, PLAY with 3 items and a failing STAY give [3, null].
            val counts = FavoriteTab.values().map { runCatching { FavoriteSource.load(it).size }.getOrNull() }
            // Index i is also the tab position, because FavoriteTab is in page order. A missing
            // tab, or a tab without a custom view, is skipped, and a null count writes an empty
            // text. The example [3, null] shows "3" and "".
            counts.forEachIndexed { i, count ->
                activity.binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabTitleCount)?.text =
                    count?.toString() ?: ""
            }
        }
    }
}

/** The favourites' pages, one per [FavoriteTab]; signed out ([signedIn] false) they show nothing. */
class FavoritePagerAdapter(fm: FragmentManager, private val signedIn: Boolean) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * One page per enum constant: two pages, PLAY then STAY.
     */
    override fun getCount() = FavoriteTab.values().size

    /**
     * The position is stored as the tab index; FavoriteContentFragment maps it back through
     * FavoriteTab.values(), so the two orders must match.
     */
    override fun getItem(position: Int): Fragment = FavoriteContentFragment().apply {
        arguments = Bundle().apply {
            putInt(FavoriteContentFragment.TAB, position)
            putBoolean(FavoriteContentFragment.SIGNED_IN, signedIn)
        }
    }
}

/** Binding of `fragment_favorite_item`: the list and the empty text. */
class FragmentFavoriteItemBinding(root: View) : SimpleDataBinding(root) {
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)
    @JvmField val emptyText: TextView = root.requireViewById(R.id.emptyText)
}

/** A page of the favourites: the favourites of its tab; a tap opens the favourite's detail. */
class FavoriteContentFragment : BaseFragment<FragmentFavoriteItemBinding>() {
    private val viewModel: FavoriteContentViewModel by viewModels()
    /**
     * This is lazy because the arguments are only read after the fragment is created; an index
     * past the enum throws.
     */
    private val tab by lazy { FavoriteTab.values()[requireArguments().getInt(TAB)] }
    /**
     * A tap is not handled here: it is sent as a zW.a side effect and comes back through
     * sideEffectFlow in setObserver.
     */
    private val adapter = FavoriteListAdapter { viewModel.setEffect(zW.a(it)) }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentFavoriteItemBinding(inflater.inflate(R.layout.fragment_favorite_item, container, false))

    override fun onInitBinding() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun setObserver() {
        val container = viewModel.a()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State is collected in a child coroutine so that it runs alongside the
                // side-effect collection below, which suspends this block.
                launch { container.stateFlow.collect { render(it) } }
                container.sideEffectFlow.collect { effect -> if (effect is zW.a) open(effect.item) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The load runs on every start, so returning to a page refreshes it; a signed-out page
        // never loads and keeps whatever state the view model begins with.
        if (requireArguments().getBoolean(SIGNED_IN)) viewModel.loadFavorites(tab)
    }

    private fun render(state: AW) {
        val status = state.status
        // Only status c carries items; loading and failure both empty the list.
        adapter.items = (status as? AW.a.c)?.items.orEmpty()
        // The empty text is hidden while loading or when there are rows. It is shown for a failure
        // or an empty list; for example, c with no items shows it.
        binding.emptyText.visibility = if (status is AW.a.b || adapter.items.isNotEmpty()) View.GONE else View.VISIBLE
        // A failure shows the server's message in place of the empty text; every other status
        // shows favorite_empty.
        binding.emptyText.text = (status as? AW.a.d)?.message ?: getString(R.string.favorite_empty)
    }

    /**
     * Each tab opens its own detail screen with the favourite's id.
     */
    private fun open(item: FavoriteItem) = when (item.tab) {
        FavoriteTab.PLAY -> PlayProductDetailActivity.start(requireContext(), item.id, null)
        FavoriteTab.STAY -> StayProductDetailActivity.start(requireContext(), item.id, null, false)
    }

    companion object {
        const val TAB = "tab"
        const val SIGNED_IN = "signedIn"
    }
}

/** The rows of a favourites page. */
class FavoriteListAdapter(private val onClick: (FavoriteItem) -> Unit) : RecyclerView.Adapter<FavoriteListAdapter.Holder>() {
    var items: List<FavoriteItem> = emptyList()
        set(value) {
            field = value
            // Each assignment redraws the whole list, even if the new list equals the old one.
            @Suppress("NotifyDataSetChanged") notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.nameText)
        val detail: TextView = view.requireViewById(R.id.detailText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.detail.text = item.detail
        // The listener captures the item bound here, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
