/*
 * Hosts the notice list as Compose content inside a data-binding layout. After the base class has
 * set up the binding, onCreate fills its compose view with NoticeScreen wrapped in AppTheme. The
 * screen's callbacks lead back into the activity: choosing a notice opens the detail activity,
 * closing finishes this one, and messages appear as toasts.
 */
package com.dordarix.dordarix.features.notice.screen.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.google.internal.ActivityNoticeBinding
import com.google.internal.AppTheme
import com.google.internal.UntypedBindingActivity as BindingActivity
import com.google.internal.NoticeScreen
import com.google.internal.ToastHelper

/** 공지사항 리스트 화면 Activity */
class NoticeActivity : BindingActivity() {

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityNoticeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast only holds because initBinding returns an ActivityNoticeBinding.
        val composeView = (binding as ActivityNoticeBinding).composeView
        composeView.setContent {
            AppTheme {
                NoticeScreen(
                    null,
                    { notice ->
                        val intent = Intent(this@NoticeActivity, NoticeDetailActivity::class.java).apply {
                            // NoticeDetailActivity reads the notice back under this same "notice"
                            // key.
                            putExtra("notice", notice)
                            // If the detail activity is already on top of the task, it gets the
                            // intent instead of a new instance being stacked.
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                        startActivity(intent)
                    },
                    { finish() },
                    { message -> ToastHelper.show(this@NoticeActivity, message) }
                )
            }
        }
    }
}
