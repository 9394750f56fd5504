/*
 * Small helpers for Android views and activities: inflating layouts, resolving color resources
 * through the view's context, toggling selection and the three visibility states, and closing the
 * soft keyboard.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * attachToRoot is false, so the returned view is not added to this group. The group only supplies
 * layout params.
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int): View {
  return LayoutInflater
          .from(context)
          .inflate(layoutId, this, false)
}

fun View.setBackgroundColorRes(@ColorRes colorId: Int) {
  this.setBackgroundColor(getColor(colorId))
}

fun View.getColor(@ColorRes colorId: Int): Int {
  return ContextCompat.getColor(context, colorId)
}

fun View.select() {
  isSelected = true
}

fun View.deselect() {
  isSelected = false
}

fun View.show() {
  visibility = View.VISIBLE
}

fun View.hide() {
  visibility = View.GONE
}

fun View.makeInvisible() {
  visibility = View.INVISIBLE
}

/**
 * True only for VISIBLE. INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Does nothing when no view has focus, because the window token comes from the focused view.
 */
fun Activity.hideKeyboard() {
  val focusedView = currentFocus
  focusedView?.let {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }
}
