package com.dordarix.base.view

import androidx.databinding.ViewDataBinding
import com.google.internal.BaseActivity

/** The binding screen base under the name the stay review pictures' screen uses. */
abstract class NBActivity<B : ViewDataBinding> : BaseActivity<B>()
