// Generated form of the Kotlin Android Extensions' synthetic properties of layout
// aby_inter_detail_fragment (the compiler plugin no longer runs).
package kotlinx.android.synthetic.main.aby_inter_detail_fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltavel.module.onlineoutser.R

/**
 * Each property searches the fragment's view tree every time it is read, and nothing is cached.
 * requireView throws IllegalStateException when the fragment has no view yet or its view is
 * destroyed, so these properties work only between onCreateView and onDestroyView.
 */
val Fragment.prescription_record_view: View get() = requireView().findViewById(R.id.prescription_record_view)
val Fragment.consu_im_recordview: View get() = requireView().findViewById(R.id.consu_im_recordview)
val Fragment.upload_data_imgs: View get() = requireView().findViewById(R.id.upload_data_imgs)
val Fragment.dia_sugg_label: View get() = requireView().findViewById(R.id.dia_sugg_label)
val Fragment.upload_data_layout: View get() = requireView().findViewById(R.id.upload_data_layout)
val Fragment.right_show_imgs: View get() = requireView().findViewById(R.id.right_show_imgs)
/**
 * The declared type fixes the cast of the generic findViewById. If the view under this id is not a
 * TextView, reading the property throws ClassCastException.
 */
val Fragment.doc_name: TextView get() = requireView().findViewById(R.id.doc_name)
val Fragment.dept_name: TextView get() = requireView().findViewById(R.id.dept_name)
val Fragment.inter_time: TextView get() = requireView().findViewById(R.id.inter_time)
val Fragment.hosp_name: TextView get() = requireView().findViewById(R.id.hosp_name)
val Fragment.case_desc_value: TextView get() = requireView().findViewById(R.id.case_desc_value)
val Fragment.consu_question_value: TextView get() = requireView().findViewById(R.id.consu_question_value)
val Fragment.dia_sugg_value: TextView get() = requireView().findViewById(R.id.dia_sugg_value)
val Fragment.inter_time_value: TextView get() = requireView().findViewById(R.id.inter_time_value)
val Fragment.data_img_totalnum: TextView get() = requireView().findViewById(R.id.data_img_totalnum)
/**
 * data_img1 to data_img4 are four separate ImageView ids, each looked up on its own and each
 * subject to the same view and cast rules as above.
 */
val Fragment.data_img1: ImageView get() = requireView().findViewById(R.id.data_img1)
val Fragment.data_img2: ImageView get() = requireView().findViewById(R.id.data_img2)
val Fragment.data_img3: ImageView get() = requireView().findViewById(R.id.data_img3)
val Fragment.data_img4: ImageView get() = requireView().findViewById(R.id.data_img4)
