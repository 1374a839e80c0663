/*
 * Shows medical fill items in a RecyclerView, one text row per item, as title and value joined by
 * a full-width colon. The Builder only records which RecyclerView to use, and create() attaches
 * the internal adapter to it. loadList appends, so callers that replace the content call
 * removeAll() first.
 */
package com.example.module_dynamicbus;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 病情资料列表：每项一行「标题：内容」
 */
public class DynamicMedModel {

    private final RecyclerView recyclerView;
    private final List<MedicalUserFill> items = new ArrayList<>();
    /**
     * Rows are plain TextViews built in code, so no layout file or view types are involved.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setGravity(Gravity.START);
            // setPadding takes raw pixels, so the 24 and 12 here do not scale with screen density.
            row.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A null value prints as an empty string, e.g. name Allergy with a null value shows
            // Allergy followed by the colon and nothing else.
            MedicalUserFill item = items.get(position);
            ((TextView) holder.itemView).setText(item.getName() + "：" + (item.getValue() == null ? "" : item.getValue()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    private DynamicMedModel(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(adapter);
    }

    public void removeAll() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void loadList(List<MedicalUserFill> list) {
        // Appends rather than replaces: two loads of 3 items without removeAll() show 6 rows. A
        // null list adds nothing but still refreshes the view.
        if (list != null) items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public static class Builder {
        private RecyclerView recyclerView;

        /** 单据详情里的病情资料列表 */
        public Builder regOrderAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        /** 聊天病历卡片里的病情资料列表 */
        public Builder regCardAdapter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Both reg methods only store the view, so the last one called decides where the adapter
         * is attached.
         */
        public DynamicMedModel create() {
            return new DynamicMedModel(recyclerView);
        }
    }
}
