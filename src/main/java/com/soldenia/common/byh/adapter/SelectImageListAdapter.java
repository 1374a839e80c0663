/*
 * RecyclerView adapter over a list of image paths, where an empty string marks the add cell. It
 * works directly on the list passed in, so the caller, getImageDatas() and the adapter all see the
 * same changes. The adapter only reports clicks to the listener and never removes items itself, so
 * deletion is left to the listener. Each change calls notifyDataSetChanged().
 */
package com.soldenia.common.byh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.common.Pretty;
import com.soldenia.common.R;

import java.util.List;

/**
 * 选择图片的横向列表：空字符串一项是“添加”格（showAddImage 放在末尾），其余每格一张图，可查看、删除
 */
public class SelectImageListAdapter extends RecyclerView.Adapter<SelectImageListAdapter.ImageHolder> {

    /**
     * Positions are adapter positions read when the click happens.
     */
    public interface OnItemChildClickListener {
        void onDelete(int position);

        void onLook(int position);

        void onAdd();
    }

    /**
     * The caller's list, held as is and changed in place, so it must be mutable.
     */
    private final List<String> mImageDatas;
    private OnItemChildClickListener mListener;

    public SelectImageListAdapter(List<String> imageDatas) {
        mImageDatas = imageDatas;
    }

    /** 末尾加上“添加”格 */
    public void showAddImage() {
        // The contains check keeps a single add cell. If one already exists anywhere, it stays
        // where it is.
        if (!mImageDatas.contains("")) {
            mImageDatas.add("");
        }
        notifyDataSetChanged();
    }

    public List<String> getImageDatas() {
        return mImageDatas;
    }

    /** 新图放在“添加”格之前 */
    public void addImageData(List<String> images) {
        if (images == null) return;
        // Keeps the add cell last: for [a, b, ""], adding [c] gives [a, b, c, ""]. With no add
        // cell, the images are appended.
        int add = mImageDatas.indexOf("");
        mImageDatas.addAll(add < 0 ? mImageDatas.size() : add, images);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.byh_select_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        String path = mImageDatas.get(position);
        // An empty path is the add cell, so it shows the system add icon and hides the delete
        // button.
        boolean isAdd = path.isEmpty();
        holder.delete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Pretty.create().loadImage(path).into(holder.image);
        }
        // A new listener is set on every bind, so a recycled holder acts for the item now bound to
        // it.
        holder.image.setOnClickListener(v -> {
            if (mListener == null) return;
            if (isAdd) {
                mListener.onAdd();
            } else {
                // Reads the position at click time, not the bound position, so later inserts
                // before this item still give the right index.
                mListener.onLook(holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (mListener != null) mListener.onDelete(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mImageDatas.size();
    }

    /**
     * Caches the image and delete views of one cell so that binding does not search the layout
     * again.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.byh_select_image);
            delete = view.findViewById(R.id.byh_select_image_delete);
        }
    }
}
