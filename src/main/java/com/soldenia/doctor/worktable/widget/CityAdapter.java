/*
 * Supplies a two-pane region picker to RelationMoveAdapter. The left pane lists the top-level
 * entries read from the bundled region JSON, and the right pane lists the sub-regions of whichever
 * left entry is selected. Data arrives asynchronously through the constructor's subscription, and
 * until then both size methods return 0. Once it arrives, the right pane holds the first entry's
 * sub-regions and flushView() redraws. updateRightEvent() swaps the right-hand list when the left
 * selection changes.
 */
package com.soldenia.doctor.worktable.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soldenia.common.byh.entity.RegionCtitiesEntity;
import com.soldenia.common.byh.module.IGionCitiesModule;
import com.soldenia.common.byh.module.impl.GionCitiesModule;
import com.soldenia.common.widget.adapter.RelationMoveAdapter;
import com.soldenia.doctor.worktable.R;

import java.util.List;

public class CityAdapter extends RelationMoveAdapter<RegionCtitiesEntity> {
    private Context mContext;
    /**
     * Always refers to the sub-region list of a single left entry: index 0 at first, then
     * whichever index updateRightEvent() last received.
     */
    private List<RegionCtitiesEntity.ResultBean.SubRegionVoListBean> citys;
    private List<RegionCtitiesEntity.ResultBean> provence;
    private RegionCtitiesEntity regionCtitiesEntity;
    private IGionCitiesModule citiesModule = new GionCitiesModule();

    public CityAdapter(Context context) {
        this.mContext = context;


        citiesModule.reqHotcities(mContext, "region_cities.json").subscribe(entity -> {
            regionCtitiesEntity = entity;
            provence = entity.getResult();
            // Preselects the first entry's sub-regions so the right pane has content. This
            // requires a non-empty result, since get(0) on an empty list throws inside the
            // subscriber.
            citys = provence.get(0).getSubRegionVoList();
            flushView();
        });

    }

    @Override
    public int getLeftSize() {
        return provence == null ? 0 : provence.size();
    }

    @Override
    public int getRightSize() {
        return citys == null ? 0 : citys.size();
    }

    @Override
    public View getLeftItem() {
        return View.inflate(mContext, R.layout.worktab_by_item_text_left, null);
    }

    @Override
    public View getRightItem() {
        return View.inflate(mContext, R.layout.by_item_text_right, null);
    }

    /**
     * 默认左边样式
     *
     * @param view getLeftItem
     */
    @Override
    public void leftDefaultStyle(View view) {
        if (view != null) {
            TextView textItem = (TextView) view;
            textItem.setTextColor(Color.parseColor("#333333"));
            textItem.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
    }

    @Override
    public void rightDefaultStyle(View view) {
        if (view != null) {
            // Right items are inflated layouts, not bare TextViews, so the text and marker image
            // are found by id. INVISIBLE keeps the image's space, so the text does not shift
            // between states.
            TextView textView = view.findViewById(R.id.vText);
            View vRightImage = view.findViewById(R.id.vRightImage);
            vRightImage.setVisibility(View.INVISIBLE);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void leftSelectedStyle(View view) {
        // Unlike the default style this has no null check, so it relies on receiving a non-null
        // item.
        TextView textView = (TextView) view;
        textView.setTextColor(Color.parseColor("#3576E0"));
        textView.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    @Override
    public void rightSelectedStyle(View view) {
        TextView textView = view.findViewById(R.id.vText);
        View vRightImage = view.findViewById(R.id.vRightImage);
        vRightImage.setVisibility(View.VISIBLE);
        textView.setTextColor(Color.parseColor("#3576E0"));
    }

    @Override
    public void fullRightView(int position, List dataInfo, View itemView) {


        TextView textView = itemView.findViewById(R.id.vText);
        textView.setTextColor(Color.parseColor("#3576E0"));
        textView.setText(citys.get(position).getParentRegion().getRegionName());
        // The tag carries the sub-region id as a string, e.g. id 110 becomes "110", so the id can
        // be read back from the view.
        itemView.setTag("" + citys.get(position).getParentRegion().getRegionId());

    }

    @Override
    public void fullLeftView(int position, List<? extends RegionCtitiesEntity> dataInfo, View itemView) {

        TextView textView = (TextView) itemView;
        textView.setText(provence.get(position).getParentRegion().getRegionName());
        itemView.setTag("" + provence.get(position).getParentRegion().getRegionId());

    }

    @Override
    public void updateRightEvent(int leftSelectedIndex) {
        // Only the list reference changes here; this method does not call flushView() itself.
        citys = provence.get(leftSelectedIndex).getSubRegionVoList();


    }


}
