/*
 * Splits a list of function items into swipeable pages of at most eight, with a dot indicator
 * below the pager, and stays hidden until show(true) is called. setData cuts the list into pages
 * and installs a new adapter. The adapter builds one FuncPanel per page position and caches it in
 * mViews, so later setData calls reuse panels by index and only replace their data. Page selection
 * in the pager is forwarded to the indicator.
 */
package com.eltavel.module.onlineoutser.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eltavel.module.onlineoutser.im.utils.UiUtil;
import com.eltavel.module.onlineoutser.im.view.AdaptionPager;
import com.eltavel.module.onlineoutser.im.view.ColorPointHintView;
import com.eltavel.module.onlineoutser.im.view.FuncPanel;

import java.util.ArrayList;
import java.util.List;

public class ExFuncPager extends LinearLayout {
    private ViewPager mPager;
    private ColorPointHintView mHintView;
    /**
     * Panels cached by page index. The cache lives on the outer view, so it survives across the
     * adapters created by successive setData calls.
     */
    private SparseArray<FuncPanel> mViews;
    /**
     * Read only when a panel is first created, so set it before the pages are built; panels that
     * already exist keep the listener they were given.
     */
    private FuncPanel.ItemClickListener mItemClickListener;

    public ExFuncPager(Context context) {
        this(context, null);
    }

    public ExFuncPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExFuncPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F0F0F0"));

        /*设置ViewPage*/
        mPager = new AdaptionPager(context);
        // The pager has a fixed height of 210dp, converted to pixels through UiUtil.
        LayoutParams pageParamas = new LayoutParams(LayoutParams.MATCH_PARENT
                , UiUtil.INSTANCE.dpToPx(210f));
        addView(mPager, pageParamas);

        /*设置分页指示器*/
        mHintView = new ColorPointHintView(getContext(), Color.parseColor("#E3AC42"), Color
                .parseColor("#dddcdc"));
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT
                , LayoutParams.WRAP_CONTENT);
        hintParams.bottomMargin = UiUtil.INSTANCE.dpToPx(5);
        addView(mHintView, hintParams);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the indicator's highlighted dot in step with the page the user settles on.
                mHintView.setCurrent(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void setData(List<FuncPanel.Item> items) {
        //每页8个
        int pageSize;
        List<List<FuncPanel.Item>> pageDatas = new ArrayList<>();
        // The page count rounds up: 19 items give ceil(2.375) = 3 pages, and 16 items give exactly
        // 2.
        pageSize = (int) Math.ceil(items.size() / 8.0d);

        for (int i = 0; i < pageSize; i++) {
            // Only the last page takes the remainder, so 19 items are sliced as [0,8), [8,16) and
            // [16,19); each slice is a subList view over the caller's list.
            pageDatas.add(i == pageSize - 1 ?
                    items.subList(i * 8, items.size()) :
                    items.subList(i * 8, (i + 1) * 8));
        }

        mPager.setAdapter(new MyAdapter(pageDatas));
        // A single page needs no indicator; with more pages the indicator is reinitialised with
        // the new page count.
        if (pageDatas.size() == 1) {
            mHintView.setVisibility(GONE);
        } else {
            mHintView.setVisibility(VISIBLE);
            mHintView.initView(pageDatas.size(), 1);
        }
    }

    public void setItemClickListener(FuncPanel.ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void show(Boolean isShow) {
        if (isShow) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }


    private class MyAdapter extends PagerAdapter {
        private List<List<FuncPanel.Item>> datas;

        public MyAdapter(List<List<FuncPanel.Item>> datas) {
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            // The cache is created lazily on the first page request.
            if (mViews == null) {
                mViews = new SparseArray<FuncPanel>();
            }

            FuncPanel panel = mViews.get(position);
            if (panel == null) {
                panel = new FuncPanel(getContext());
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT
                        , LayoutParams.WRAP_CONTENT);
                panel.setLayoutParams(params);
                panel.setOnItemClickListener(mItemClickListener);
                mViews.put(position, panel);
            }

            // Data is reapplied even to a cached panel, which is how a reused panel picks up new
            // page contents after setData.
            panel.setDatas(datas.get(position));
            parent.addView(panel);
            return panel;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached panel for this position rather than the passed object, and leaves
            // the panel in mViews for later reuse.
            View view = mViews.get(position);
            container.removeView(view);
        }
    }
}
