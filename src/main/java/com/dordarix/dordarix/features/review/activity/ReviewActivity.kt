/*
 * Opens a screen that hosts an Lf1 fragment for one item's reviews. The string extra "pk" is
 * parsed to an int and passed to the fragment along with a paging flag. The fragment is placed in
 * the binding's container c, and the back control b finishes the activity.
 */
package com.dordarix.dordarix.features.review.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.Lf1
import com.google.internal.Nd
import com.google.internal.ga
import com.google.internal.ua0
import com.google.internal.z4

class ReviewActivity : ua0() {

    private val pkLazy = lazy {
        intent.getStringExtra("pk").orEmpty()
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return z4.inflate(
            layoutInflater
        )
    }

    override fun onInitBinding() {
        super.onInitBinding()

        // A missing or non-numeric extra gives 0; for example "12" gives 12, but "12a" gives 0.
        val pk = pkLazy.value.toIntOrNull() ?: 0

        val contentListFragment = Lf1()
        contentListFragment.arguments = Bundle().apply {
            putSerializable("pk", pk)
            putSerializable("isNeedPaging", true)
        }
        contentListFragment.p = ga(1, this, contentListFragment)
        val fragmentManager = supportFragmentManager
        val transaction = Nd.a(fragmentManager, fragmentManager)
        transaction.d(
            (binding as z4).c.id,
            contentListFragment,
            null
        )
        transaction.g()

        // back
        (binding as z4).b.setOnClickListener {
            finish()
        }
    }


}
