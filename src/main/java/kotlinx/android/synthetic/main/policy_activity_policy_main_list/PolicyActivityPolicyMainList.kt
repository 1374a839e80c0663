// Generated form of the Kotlin Android Extensions' synthetic properties of layout
// policy_activity_policy_main_list (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.policy_activity_policy_main_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.soldenia.common.widget.TitleBarView
import com.soldenia.doctor.R

/**
 * Looked up in the activity's window on each read. These properties find nothing until
 * setContentView has inflated a layout holding these ids.
 */
val Activity.policyMainSearch: EditText get() = findViewById(R.id.policyMainSearch)
val Activity.policyMainDrawerFilter: RecyclerView get() = findViewById(R.id.policyMainDrawerFilter)
val Activity.policyMainDrawer: DrawerLayout get() = findViewById(R.id.policyMainDrawer)
val Activity.policyMainFilter: View get() = findViewById(R.id.policyMainFilter)
val Activity.policyMainDrawerCancel: View get() = findViewById(R.id.policyMainDrawerCancel)
val Activity.policyMainDrawerOk: View get() = findViewById(R.id.policyMainDrawerOk)
/**
 * The cast follows the declared TitleBarView type, so another view class under this id fails when
 * the property is read.
 */
val Activity.policyMainTitle: TitleBarView get() = findViewById(R.id.policyMainTitle)
val Activity.policyMainFrame: FrameLayout get() = findViewById(R.id.policyMainFrame)
