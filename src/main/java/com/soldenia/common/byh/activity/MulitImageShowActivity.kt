/*
 * Full-screen image pager. It reads the image address list and the starting index from the intent,
 * and gives the ViewPager an adapter that makes one ImageView per page. A page listener keeps the
 * title in the "current/total" form. The listener is added before the starting page is set, so
 * jumping to the requested page also updates the title.
 */
package com.soldenia.common.byh.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soldenia.common.Pretty
import com.soldenia.common.R
import com.soldenia.common.base.rmvp.BaseActivity

/**
 * 多图查看：extra "images" 的图片地址逐页显示（从 "position" 开始），标题为 "当前/总数"
 */
class MulitImageShowActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_mulit_image_show

    override fun goStart() {
        // A missing extra becomes an empty list, giving zero pages and an empty title.
        val images: List<String> = intent.getStringArrayListExtra("images") ?: arrayListOf()
        val pager = findViewById<ViewPager>(R.id.image_pager)
        val title = findViewById<TextView>(R.id.vTitle)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size
            // instantiateItem returns the ImageView itself, so identity is the right match.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Pretty.create().loadImage(images[position]).into(image)
                // Each page's ImageView fills the pager.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // The key object is the page view itself, so it can be removed directly.
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions start at zero, so page index 2 of 5 shows "3/5". The safe call allows
                // a layout without vTitle.
                title?.text = "${position + 1}/${images.size}"
            }
        })
        // Set by hand because the listener does not fire for the first page shown.
        title?.text = if (images.isEmpty()) "" else "1/${images.size}"
        pager.currentItem = intent.getIntExtra("position", 0)
    }
}
