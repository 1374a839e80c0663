/*
 * Builds a filter bar: a row of equal-width text tabs sits above a content area, and tapping a tab
 * shows its popup view over the content along with a translucent mask. setDropDownMenu must run
 * first. It fills the tab list and stacks the content, the mask and the popup holder in one
 * FrameLayout, pairing tab i with popup child i. The field current holds the open index, or -1
 * when nothing is open, and closeMenu, switchMenu, setTabText and isShowing all read it.
 */
package com.tormeria.doctor.medicloud.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 下拉筛选菜单：上面一排标签，下面是内容；点标签展开它的选项视图（盖在内容上，带半透明遮罩），
 * 再点或点遮罩收起。
 */
class DropDownMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tabBar = LinearLayout(context)
    private val container = FrameLayout(context)
    private val mask = View(context)
    private val popupContainer = FrameLayout(context)
    private val tabs = ArrayList<TextView>()
    /**
     * Holds the index of the open tab and popup, or -1 when closed. Because of this sentinel,
     * isShowing and setTabText need no separate flag.
     */
    private var current = -1

    init {
        orientation = VERTICAL
        tabBar.orientation = HORIZONTAL
        tabBar.setBackgroundColor(Color.WHITE)
        addView(tabBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)))
        // A height of 0 with weight 1 gives the content area all the height left below the 44dp
        // tab bar.
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setDropDownMenu(tabTexts: List<String>, popupViews: List<View>, contentView: View) {
        // switchMenu and closeMenu match tab i to popup child i by position, so unequal lists are
        // rejected with IllegalArgumentException before any view is changed.
        require(tabTexts.size == popupViews.size) { "tabTexts and popupViews differ in size" }
        tabs.clear()
        tabBar.removeAllViews()
        for (i in tabTexts.indices) {
            val tab = TextView(context)
            tab.text = tabTexts[i]
            tab.gravity = Gravity.CENTER
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tab.setTextColor(Color.parseColor("#333333"))
            // Each lambda captures its own loop index, so the third tab always calls
            // switchMenu(2).
            tab.setOnClickListener { switchMenu(i) }
            tabBar.addView(tab, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        // Clearing the container also detaches the mask and popup holder left from an earlier
        // call, so they can be added again without a parent conflict. Children go in draw order:
        // content first, then the mask, then the popups on top.
        container.removeAllViews()
        container.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask.setBackgroundColor(Color.parseColor("#88888888"))
        mask.setOnClickListener { closeMenu() }
        // The mask and every popup start hidden, and only switchMenu makes them visible.
        mask.visibility = View.GONE
        container.addView(mask, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        popupContainer.removeAllViews()
        // All popups share one holder, and only the open one is visible. Gone children are not
        // measured, so the wrap-content holder takes that popup's height.
        for (v in popupViews) {
            v.visibility = View.GONE
            popupContainer.addView(v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        popupContainer.setBackgroundColor(Color.WHITE)
        popupContainer.visibility = View.GONE
        container.addView(popupContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** 把展开中的标签（没有展开时为第一个）的文字改为选中的项 */
    fun setTabText(text: String) {
        // With nothing open, the first tab is renamed. With no tabs at all, nothing happens.
        val i = if (current >= 0) current else 0
        if (i < tabs.size) tabs[i].text = text
    }

    fun isShowing(): Boolean = current >= 0

    fun closeMenu() {
        // Does nothing when no menu is open, so switchMenu can call it before opening another.
        if (current < 0) return
        popupContainer.getChildAt(current).visibility = View.GONE
        tabs[current].setTextColor(Color.parseColor("#333333"))
        popupContainer.visibility = View.GONE
        mask.visibility = View.GONE
        current = -1
    }

    private fun switchMenu(index: Int) {
        // Tapping the open tab closes it. Tapping another tab closes the old one first, so at most
        // one popup is visible. For example, with tab 1 open, tapping tab 2 hides popup 1 and
        // resets its colour, sets current to 2, then shows popup 2, the holder and the mask.
        if (current == index) {
            closeMenu()
            return
        }
        closeMenu()
        current = index
        tabs[index].setTextColor(Color.parseColor("#3576E0"))
        popupContainer.getChildAt(index).visibility = View.VISIBLE
        popupContainer.visibility = View.VISIBLE
        mask.visibility = View.VISIBLE
    }

    /**
     * Converts dp to pixels by the screen density and truncates the result. At density 2.75, the
     * 44dp bar becomes 121px.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
