package com.dordarix.base.view.recyclerview

abstract class NBPagingRecyclerAdapter<M : Any> : NBRecyclerAdapter<M>() {

    companion object {
        // 남아있는 아이템의 개수가 설정한 값 보다 작을시 또 데이터 요청
        private const val PAGINATION_ADDITIONAL_REQUEST_LIMIT = 8
    }

    var hasNext = true
    var mOnAddDataListener: (Int.() -> Unit)? = null

    fun setOnAddDataListener(listener: (Int.() -> Unit)?) {
        this.mOnAddDataListener = listener
    }

    abstract fun getNextData()

    override fun onBindViewHolder(defaultViewHolder: NBViewHolder, position: Int) {
        super.onBindViewHolder(defaultViewHolder, position)
        // 전체 아이템 개수에서 현재 포지션을 뺀 것이 설정한 값 보다 작을 시 다음 데이터를 요청한다
        if (itemCount > 0 && itemCount - position < PAGINATION_ADDITIONAL_REQUEST_LIMIT) {
            if (hasNext) {
                getNextData()
            }
        }
    }
}
