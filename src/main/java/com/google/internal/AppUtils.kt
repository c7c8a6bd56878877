package com.google.internal

import android.app.Application

/** The application's utilities (the app keeps a reference; its screens use the graph instead). */
class AppUtils(val application: Application)
