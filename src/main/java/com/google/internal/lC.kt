package com.google.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

/** Screen helpers: a short message ([e]) and starting a screen with its extras ([f]). */
object lC {
    fun e(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun f(context: Context, activity: Class<*>, extras: Bundle?) {
        context.startActivity(Intent(context, activity).apply { extras?.let { putExtras(it) } })
    }
}
