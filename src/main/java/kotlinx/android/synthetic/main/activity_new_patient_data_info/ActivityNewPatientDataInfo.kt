// Generated form of the Kotlin Android Extensions' synthetic properties of layout
// activity_new_patient_data_info (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.activity_new_patient_data_info

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.eltavel.module.onlineoutser.R
import com.google.android.material.tabs.TabLayout

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
