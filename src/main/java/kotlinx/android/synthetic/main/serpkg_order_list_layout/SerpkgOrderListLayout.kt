// Generated form of the Kotlin Android Extensions' synthetic properties of layout
// serpkg_order_list_layout (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.serpkg_order_list_layout

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.soldenia.doctor.worktable.R

val Fragment.mSelPkgView: TextView get() = requireView().findViewById(R.id.mSelPkgView)
val Fragment.mSelArrowView: ImageView get() = requireView().findViewById(R.id.mSelArrowView)
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.smartLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.smartLayout)
