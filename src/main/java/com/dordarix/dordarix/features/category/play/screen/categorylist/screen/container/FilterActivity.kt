package com.dordarix.dordarix.features.category.play.screen.categorylist.screen.container

import android.content.Intent
import com.dordarix.dordarix.features.filter.play.screen.FilterActivity as PlayFilterActivity

/** The play filter screen as the category list opens it: for its result (1001), with the list's filter. */
object FilterActivity {
    object Launcher {
        fun startFromCategoryContentListActivity(activity: CategoryContentListActivity) {
            val intent = Intent(activity, PlayFilterActivity::class.java)
                .putExtra("key_filter", activity.viewModel.filterModel)
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, 1001)
        }
    }
}
