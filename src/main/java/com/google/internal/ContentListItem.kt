package com.google.internal

import com.dordarix.model.rp.RpContentList

/** A row of a play contents list. */
sealed class ContentListItem(val viewType: ViewType) {
    enum class ViewType { CONTENT }

    class ContentItem(val content: RpContentList.DataBean.ContentsBean) : ContentListItem(ViewType.CONTENT)
}
