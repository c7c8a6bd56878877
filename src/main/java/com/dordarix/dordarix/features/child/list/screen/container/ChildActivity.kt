/*
 * Shows the child list screen by inflating a2 and then adding a Yt fragment to
 * child_list_frame_layout. The fragment gets a "UserFlow" argument of EN1.MY_PAGE. After that
 * commit, d_3 is set to Wo(this, 1).
 */
package com.dordarix.dordarix.features.child.list.screen.container

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.internal.EN1
import com.google.internal.Wo
import com.google.internal.Yt
import com.google.internal.a2
import com.google.internal.u80
import com.dordarix.dordarix.R

class ChildActivity: u80<a2>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initBinding(layoutInflater: LayoutInflater): a2 {
        return a2.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        // Makes the binding's LiveData expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
        val fragment: Fragment = Yt()
        val bundle = Bundle()
        bundle.putSerializable("UserFlow", EN1.MY_PAGE)
        fragment.arguments = bundle
        // commit schedules the add, so the fragment is attached after onInitBinding returns, not
        // during it.
        supportFragmentManager.commit {
            add(R.id.child_list_frame_layout, fragment)
        }
        d_3 = Wo(this, 1)
    }

}
