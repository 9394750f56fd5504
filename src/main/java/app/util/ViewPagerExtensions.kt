package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** The RecyclerView a ViewPager2 holds its pages in. */
fun getRecyclerView(viewPager: ViewPager2): RecyclerView? = viewPager.getChildAt(0) as? RecyclerView
