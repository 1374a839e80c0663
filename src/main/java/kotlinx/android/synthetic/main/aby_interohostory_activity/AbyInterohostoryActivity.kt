// Generated form of the Kotlin Android Extensions' synthetic properties of layout
// aby_interohostory_activity (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.aby_interohostory_activity

import androidx.fragment.app.Fragment
import com.eltavel.module.onlineoutser.R
import com.soldenia.common.byh.widget.SmartRecyclerView

val Fragment.mSmartRecyclerView: SmartRecyclerView get() = requireView().findViewById(R.id.mSmartRecyclerView)
