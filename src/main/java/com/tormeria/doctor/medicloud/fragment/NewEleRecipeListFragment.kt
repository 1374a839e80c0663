/*
 * Builds a screen with a paged list of Content items under a two-tab DropDownMenu, with a search
 * box above the list. goStart sets the toolbar and then builds the menu: two filter lists, whose
 * picks write status and type, and the content view, which creates the SmartRefreshHelper. Every
 * load goes through helper, which calls post with a page number. post builds a NewEleListReq from
 * status, type, searchContent and the page, then hands the result's content back to helper or
 * reports a failure. Tapping a list item opens NewEleRecipeDetailsFragment with that item's
 * mainId.
 */
package com.tormeria.doctor.medicloud.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tormeria.doctor.medicloud.R
import com.tormeria.doctor.medicloud.adapter.DragDownAdapter
import com.tormeria.doctor.medicloud.adapter.NewEleRecipeListAdapter
import com.tormeria.doctor.medicloud.entity.req.NewEleListReq
import com.tormeria.doctor.medicloud.entity.res.Content
import com.tormeria.doctor.medicloud.entity.res.NewEleListRes
import com.tormeria.doctor.medicloud.model.NewModel
import com.tormeria.doctor.medicloud.widget.DropDownMenu
import com.soldenia.common.base.ResponseBody
import com.soldenia.common.base.rmvp.BaseFragment
import com.soldenia.common.byh.inter.Runnable
import com.soldenia.common.byh.util.VertifyDataUtil
import com.soldenia.common.byh.widget.ProgressObserverOV
import com.soldenia.common.byh.widget.SearchView
import com.soldenia.common.util.SmartRefreshHelper
import com.soldenia.common.util.StringsUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.Arrays

class NewEleRecipeListFragment : BaseFragment() {

    private val appCode: String = VertifyDataUtil.getInstance().appCode
    private val doctorId: String = VertifyDataUtil.getInstance().doctorId
    /**
     * Created in creatContentView. The filter callbacks, the search callback and onLazyInitView
     * all dereference it with !!, so they depend on initTb having already run.
     */
    private var helper: SmartRefreshHelper<Content>? = null
    var menu: DropDownMenu? = null

    /**
     * Filter values sent with every request: status comes from the first drop-down and type from
     * the second. Both start as the first entry's type, set at the end of creatDrawView.
     */
    var status: Int? = null
    var type: Int? = null

    override fun goStart() {
        initTitle()
        initTb()
    }

    private fun initTitle() {
        vToolTitleTextView.text = getString(R.string.mediccloud_dianzichufang)
        vToolLeftImage.setOnClickListener { if (activity != null) activity!!.finish() }
    }

    /**
     * Last text submitted through the search box. While it is non-empty, picking a filter does not
     * reload the list.
     */
    var searchContent: String? = null

    override fun getLayoutId(): Int {
        return R.layout.mediccloud_elerecipe_root
    }

    private fun initTb() {
        menu = findViewById(R.id.listMenu)
        val drapTitle = creatTitle()
        val data = creatDrawView()
        val contentView = creatContentView()
        // Tab titles, drop-down views and the content view are matched by position, so
        // creatTitle's two titles pair with the two lists from creatDrawView.
        menu!!.setDropDownMenu(drapTitle, data, contentView)
    }

    private fun creatDrawView(): List<View> {
        val v1 = RecyclerView(mContext)
        val v2 = RecyclerView(mContext)
        v1.setHasFixedSize(true)
        v2.setHasFixedSize(true)
        v1.layoutManager = LinearLayoutManager(mContext)
        v2.layoutManager = LinearLayoutManager(mContext)
        val adpt1 = DragDownAdapter(ArrayList())
        val adpt2 = DragDownAdapter(ArrayList())
        adpt1.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Marks the picked row, stores its type as the status filter, shows its text on
                // the tab and closes the menu. The list reloads from the first page only when no
                // search text is held, and the search box is cleared afterwards.
                adpt1.setCureent(position)
                status = (adpt1.data[position] as DragDownAdapter.Data).type
                menu!!.setTabText((adpt1.data[position] as DragDownAdapter.Data).content)
                menu!!.closeMenu()
                if (TextUtils.isEmpty(searchContent)) helper!!.requestFirstPage(false)
                if (searchView != null)
                    searchView!!.cleanText()
            }
        }
        // Same flow as the first list, but the pick is stored in type instead of status.
        adpt2.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adpt2.setCureent(position)
                type = (adpt2.data[position] as DragDownAdapter.Data).type
                menu!!.setTabText((adpt2.data[position] as DragDownAdapter.Data).content)
                menu!!.closeMenu()
                if (TextUtils.isEmpty(searchContent)) helper!!.requestFirstPage(false)
                if (searchView != null)
                    searchView!!.cleanText()
            }
        }
        v1.adapter = adpt1
        v2.adapter = adpt2
        // The first entry of each list is the "all" option and is built without a type argument.
        // Every other entry carries the number that is sent as its filter value.
        adpt1.addData(DragDownAdapter.Data(getString(R.string.mediccloud_quanbuchufangzhuangtai)))
        adpt1.addData(DragDownAdapter.Data(getString(R.string.mediccloud_tuihui), 300))
        adpt1.addData(DragDownAdapter.Data(getString(R.string.mediccloud_yitongguo), 200))
        // The two extra status options are offered only when appCode equals "HYT".
        if (VertifyDataUtil.getInstance().appCode == "HYT"){
            adpt1.addData(DragDownAdapter.Data(getString(R.string.mediccloud_daishenhe), 50))
            adpt1.addData(DragDownAdapter.Data("已失效", 40))
        }
        adpt2.addData(DragDownAdapter.Data(getString(R.string.mediccloud_quanbuleixing)))
        adpt2.addData(DragDownAdapter.Data(getString(R.string.mediccloud_xiyaohezhongchengyao), 4))
        adpt2.addData(DragDownAdapter.Data(getString(R.string.mediccloud_zhongyaoyinpian), 3))

        // Seeds both filters from the first entries so that the first request matches the titles
        // set by creatTitle.
        type = (adpt2.data[0] as DragDownAdapter.Data).type
        status = (adpt1.data[0] as DragDownAdapter.Data).type
        return listOf(v1, v2)
    }

    private var searchView: SearchView? = null

    private fun creatContentView(): View {
        val nInflater = LayoutInflater.from(mContext)
        // Inflated against rootView without attaching it, so the layout params come from that
        // parent while DropDownMenu places the view.
        val nView = nInflater.inflate(R.layout.mediccloud_ele_list_refresh_content, rootView as ViewGroup, false)
        val nRv = nView.findViewById<View>(R.id.mRv) as RecyclerView
        nRv.setHasFixedSize(true)
        nRv.layoutManager = LinearLayoutManager(mContext)
        val nAdpt = NewEleRecipeListAdapter()
        nAdpt.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Passes the tapped item's mainId, false and -1 to the detail screen's starter.
                NewEleRecipeDetailsFragment.Create.start(this@NewEleRecipeListFragment, (nAdpt.data[position] as Content).mainId, false, -1)
            }
        }
        nRv.adapter = nAdpt
        searchView = nView.findViewById(R.id.seatchView)
        if (searchView != null) {
            // A submitted search stores the text and reloads from the first page. The current
            // filter values are kept and sent along with it.
            searchView!!.bindSearchBack(object : Runnable<String?> {
                override fun runnable(`object`: String?) {
                    searchContent = `object`
                    helper!!.requestFirstPage(false)
                }
            })
        }
        // The helper owns paging: it calls doRequestData with a page number, takes results through
        // onSuccess or onFailed, uses commbyh_by_state_empty as its empty layout, and counts 10
        // items per page, matching the page size that post sends.
        helper = SmartRefreshHelper.with<Content>(nView.findViewById<View>(R.id.mSmartRefreshLayout) as SmartRefreshLayout, nAdpt)
                .init(object : SmartRefreshHelper.RefreshCallback {
                    override fun doRequestData(pageNum: Int) {
                        post(pageNum)
                    }
                }).setEmptyId(R.layout.commbyh_by_state_empty).setPerPageCount(10)
        return nView
    }

    private fun creatTitle(): List<String> {
        return Arrays.asList(StringsUtils.getString(R.string.mediccloud_quanbuchufangzhuangtai), StringsUtils.getString(R.string.mediccloud_quanbuleixing))
    }

    /**
     * Sends the helper's page number plus one, so page 0 goes out as page 1. The size 10 must stay
     * equal to setPerPageCount. status is sent as text, or null when unset, and type is sent as it
     * is.
     */
    fun post(page: Int) {
        val req = NewEleListReq(appCode,
                status?.toString(), searchContent, page + 1, 10, doctorId, type,
                "vh5.5.0"
        )
        NewModel().doctorlist(req).subscribe(object : ProgressObserverOV<ResponseBody<NewEleListRes>>() {
            override fun next(t: ResponseBody<NewEleListRes>?) {
                // A missing body or missing data reaches onSuccess as null content.
                if (helper != null) helper!!.onSuccess(t?.data?.content)
            }

            override fun reqErr(code: Int, errCode: String) {
                // Any request error hands control back to the helper through onFailed, and both
                // error codes go unused.
                if (helper != null) helper!!.onFailed()
            }

            override fun attachContext(): Context {
                return mContext
            }
        })
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        // The first load starts here rather than in goStart, and helper!! relies on the content
        // view having been built already.
        helper!!.requestFirstPage(false)
    }
}
