/*
 * Drives a two-column picker: the left column lists OccupationEntity groups loaded asynchronously
 * from ZCGionCitiesModule, and choosing one loads its JobTitleEntity entries into the right
 * column. The constructor subscribes to the group list; when it arrives, it redraws the view and
 * loads the right side for the first group. RelationMoveAdapter calls the size, inflate, fill and
 * style hooks here. provence stays null until that first list arrives, and each accepted reply
 * replaces citys.
 */
package com.soldenia.doctor.worktable.adapter.v2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.soldenia.common.byh.entity.JobTitleEntity;
import com.soldenia.common.byh.entity.OccupationEntity;
import com.soldenia.common.byh.entity.v2.ProvinceEntityV2;
import com.soldenia.common.byh.module.impl.ZCGionCitiesModule;
import com.soldenia.common.rx.SampleObserver;
import com.soldenia.common.widget.adapter.RelationMoveAdapter;
import com.soldenia.doctor.worktable.R;

import java.util.ArrayList;
import java.util.List;

public class ZCProvinceAdapter extends RelationMoveAdapter<ProvinceEntityV2> {

    private List<OccupationEntity> provence;
    private ZCGionCitiesModule citiesModule = new ZCGionCitiesModule();
    private List<JobTitleEntity> citys = new ArrayList<>();
    private Context mContext;
    /**
     * Counter for right-side loads; only the reply whose id matches the latest value is applied.
     */
    private int rightRequestId;

    public ZCProvinceAdapter(Context context) {
        this.mContext = context;
        citiesModule.getTitleList().subscribe(new SampleObserver<List<OccupationEntity>>() {
            @Override
            public void onNext(List<OccupationEntity> value) {
                provence = value;
                flushView();
                updateRightEvent(0);
            }
        });

    }

    @Override
    public int getLeftSize() {
        return provence.size();
    }

    @Override
    public int getRightSize() {
        return citys.size();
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
     * Default styles: the left item gets a grey background with dark text, and the right item gets
     * dark text with its marker image hidden but still taking space.
     */
    @Override
    public void leftDefaultStyle(View leftItem) {
        if (leftItem != null) {
            TextView itemView = (TextView) leftItem;
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }
    }

    @Override
    public void rightDefaultStyle(View rightItem) {
        if (rightItem != null) {
            TextView vText = rightItem.findViewById(R.id.vText);
            View vRightImage = rightItem.findViewById(R.id.vRightImage);
            vRightImage.setVisibility(View.INVISIBLE);
            vText.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Selected left item: blue text on a white background, set without a null check, unlike the
     * default style.
     */
    @Override
    public void leftSelectedStyle(View leftItem) {
        TextView itemView = (TextView) leftItem;
        itemView.setTextColor(Color.parseColor("#3576E0"));
        itemView.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * A selected right item shows the vRightImage marker and blue text.
     */
    @Override
    public void rightSelectedStyle(View rightItem) {
        TextView vText = rightItem.findViewById(R.id.vText);
        View vRightImage = rightItem.findViewById(R.id.vRightImage);
        vRightImage.setVisibility(View.VISIBLE);
        vText.setTextColor(Color.parseColor("#3576E0"));
    }

    @Override
    public void fullRightView(int rightPosition, List<ProvinceEntityV2> datas, View holder) {
        TextView vText = holder.findViewById(R.id.vText);
        vText.setTextColor(Color.parseColor("#3576E0"));
        vText.setText(citys.get(rightPosition).getDicName());
        // The dictionary code is stored as the view's tag, so the entry's code travels with its
        // view; the left side does the same with the type code.
        holder.setTag(citys.get(rightPosition).getDicCode());
    }

    @Override
    public void fullLeftView(int leftPosition, List<ProvinceEntityV2> datas, View holder) {
        TextView itemView = (TextView) holder;
        itemView.setText(provence.get(leftPosition).getTypeName());
        holder.setTag(provence.get(leftPosition).getTypeCode());
    }

    @Override
    public void updateRightEvent(int leftPosition) {
        Log.i("123", "position === " + leftPosition);
        // Each call takes a new id before clearing. Example: pick group 1 (id 1), then group 2 (id
        // 2); if the reply for group 1 arrives last, 1 != 2 and it is dropped, so the right column
        // keeps group 2's entries.
        final int requestId = ++rightRequestId;
        if (citys.size() > 0)
            citys.clear();
        // A group whose type code is "0" gets no request, so the right list stays empty after the
        // clear above.
        if (!provence.get(leftPosition).getTypeCode().equals("0")) {
            citiesModule.getOccupatio(provence.get(leftPosition).getTypeCode()).subscribe(ret -> {
                if (requestId != rightRequestId) {
                    return;
                }
                // Replaces the list rather than filling the cleared one, then asks the base class
                // to redraw the right column.
                citys = ret;
                updateRightView();
            });
        }
    }

}
