package com.dordarix.dordarix.features.profile.viewModel

import com.dordarix.model.rp.RpBase
import com.google.internal.ResponseCode

/** Whether the server answered the call with its success code. */
val RpBase.success: Boolean get() = code == ResponseCode.SUCCESS.type
