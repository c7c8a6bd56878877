package com.dordarix.dordarix

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Reads what a screen shows, as a user would see it: its texts, its dialogs, a picture of it. */
object ScreenReader {
    /** The texts of [view]'s tree: text views, hints, and the text of compose content. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) (v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.toString())?.let { out += it }
            if (v is RootForTest) composeTexts(v.semanticsOwner.unmergedRootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { composeTexts(it, out) }
    }

    /** The texts of the screen and of the dialog showing over it, if any. */
    fun screen(activity: Activity): List<String> = texts(activity.window.decorView) + dialog(activity).orEmpty()

    fun dialog(activity: Activity): List<String>? = dialogView(activity)?.let { texts(it) }

    /** The dialog showing over [activity], if any. */
    fun dialogView(activity: Activity): View? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        var c: Context? = dialog.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        dialog.isShowing && c === activity
    }?.window?.decorView

    /** Taps the compose element in [root]'s tree that shows [text] (its own or its parent's click); false if none. */
    fun tapCompose(root: View, text: String): Boolean {
        if (root is RootForTest) {
            fun search(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
                val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
                if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return here
                return node.children.firstNotNullOfOrNull { search(it, here) }
            }
            val target = search(root.semanticsOwner.unmergedRootSemanticsNode, null) ?: return false
            return target.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (tapCompose(root.getChildAt(i), text)) return true
        return false
    }

    /** The first text field (view) shown in [root]'s tree. */
    fun field(root: View): android.widget.EditText? = when {
        root.visibility != View.VISIBLE -> null
        root is android.widget.EditText -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { field(root.getChildAt(it)) }
        else -> null
    }

    /** Types [text] into the first text field of [root]'s tree (a view's or compose's); false if none. */
    fun typeInto(root: View, text: String): Boolean {
        if (root.visibility != View.VISIBLE) return false
        if (root is android.widget.EditText) return true.also { root.requestFocus(); root.setText(text) }
        if (root is RootForTest) {
            fun search(node: SemanticsNode): SemanticsNode? =
                node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::search)
            val field = search(root.semanticsOwner.unmergedRootSemanticsNode) ?: return false
            return field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text)) ?: false
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) if (typeInto(root.getChildAt(i), text)) return true
        return false
    }

    /** The clickable view in [root]'s tree that shows [text] (a text view or its clickable parent, or an image described so). */
    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (text.startsWith("#") && (root.id ushr 24) != 0 && runCatching { root.resources.getResourceEntryName(root.id) }.getOrNull() == text.drop(1)) return root
        if (root is TextView && root.text?.toString()?.trim() == text || root !is TextView && root.contentDescription?.toString() == text) {
            var v: View? = root
            while (v != null && !v.isClickable) v = v.parent as? View
            return v ?: root
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Saves a picture of [activity]'s screen as a PNG, where the host can draw one; null where it can't. */
    fun screenshot(activity: Activity, file: File): File? = try {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file
    } catch (e: Throwable) {
        null
    }
}
