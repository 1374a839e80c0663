/*
 * Binds chat image messages and downloads images that are not yet on disk. onBindItem dims a
 * message while it is sending. It then shows the image from its local path, or calls resumeImage
 * to download it when there is no path or the file is missing. Downloads are deduplicated by URL
 * in mTask, and mViews holds the view to draw into. When a download completes, the callback saves
 * the message and image info, then draws on the main thread only if that view still shows the same
 * URL. Tapping a shown image passes all image paths with the same sub id to the preview listener.
 */
package com.eltavel.module.onlineoutser.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.eltavel.module.onlineoutser.R;
import com.eltavel.module.onlineoutser.db.HytDatabase;
import com.eltavel.module.onlineoutser.db.HytDirectionType;
import com.eltavel.module.onlineoutser.db.HytSendStatusType;
import com.eltavel.module.onlineoutser.db.dao.HytImageInfoDao;
import com.eltavel.module.onlineoutser.db.entity.HytImageInfo;
import com.eltavel.module.onlineoutser.db.entity.HytMessage;
import com.eltavel.module.onlineoutser.im.utils.LocalFileUtils;
import com.eltavel.module.onlineoutser.im.utils.Md5;
import com.eltavel.module.onlineoutser.im.view.ShapedImageView;
import com.eltavel.module.onlineoutser.utils.FileHttpWorker;
import com.soldenia.common.imageloader.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 图片消息类型处理类
 */
public class ImageItemViewBinder extends BaseViewBinder<ImageItemViewBinder.ImageItem> {
    /**
     * URLs with a download in progress, mapped to their message; created lazily along with mViews,
     * and each entry is removed when its download completes.
     */
    private ArrayMap<String, HytMessage> mTask;
    /**
     * The view each pending URL was last bound to; the finished download draws there.
     */
    private ArrayMap<String, ImageView> mViews;

    /**
     * Extra flags go to the base binder; with a null preview listener, taps open no preview.
     */
    public ImageItemViewBinder(Context context, HytDirectionType dire, ChattingListener listener, PreViewListener preViewListener, Boolean... params) {
        super(context, dire, listener, params);
        this.mListener = preViewListener;
    }

    private PreViewListener mListener;
    /**
     * Created on the first download and tied to the main looper, so the completion work on the
     * maps and views runs on the UI thread.
     */
    private Handler mHandler;

    public interface PreViewListener {
        void onPreview(List<String> paths, int pos);
    }

    @Override
    protected ItemHolder onCreateItem(LayoutInflater inflater, ViewGroup parent) {
        ImageItem item = new ImageItem(inflater, parent);
        // Received messages get the online_im_left shape; every other direction gets
        // online_im_right.
        if (mDirection == HytDirectionType.Receive) {
            item.iv.setShapeResID(R.drawable.online_im_left);
        } else {
            item.iv.setShapeResID(R.drawable.online_im_right);
        }
        return item;
    }

    @Override
    protected void onBindItem(ListViewHolder vh, ImageItem item, HytMessage model) {
        String localUri = model.getPath();
        // The URL tag records which message this recycled view now shows; the download callback
        // compares against it.
        item.iv.setTag(R.id.chat_iv, model.getUrl());
        // Clears the previous image, using an empty BitmapDrawable's bitmap, before the new source
        // is chosen.
        Bitmap loadingBitmap = new BitmapDrawable().getBitmap();
        item.iv.setImageBitmap(loadingBitmap);
        HytSendStatusType status = model.getSendStatus();
        if (status != null) {
            switch (status) {
                // Sending draws at half opacity, and success or failure restores full opacity;
                // other or null statuses leave alpha unchanged.
                case Sending:
                    item.iv.animate().alpha(0.5f);
                    break;
                case Success:
                case Fail:
                    item.iv.animate().alpha(1.0f);
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(localUri)) {
            //有地址
            showImage(item.iv, model);
        } else {
            //没地址
            resumeImage(item.iv, model);
        }
    }

    private void showImage(ImageView iv, HytMessage model) {
        if (model.getPath() != null) {
            File file = new File(model.getPath());
            // A recorded path whose file is gone triggers a fresh download, which sets a new path.
            if (!file.exists()) {
                resumeImage(iv, model);
                return;
            }
            try {
                // Loads at 150 by 112 with a half-size thumbnail first; exceptions thrown here are
                // swallowed so binding continues.
                GlideApp.with(mContext).load(model.getPath())
                        .override(150, 112)
                        .thumbnail(0.5f)
                        .placeholder(new BitmapDrawable())
                        .into(iv);
            } catch (Exception ignore) {
            }
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startImagePreview(model);
                }
            });
        }
    }

    private void resumeImage(final ImageView iv, final HytMessage message) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        if (mTask == null) {
            mTask = new ArrayMap<>();
            mViews = new ArrayMap<>();
        }
        // Only the first bind for a URL starts a download. Later binds of the same URL while it is
        // pending start nothing but become the view the callback draws into.
        mViews.put(message.getUrl(), iv);
        if (mTask.get(message.getUrl()) == null) {
            mTask.put(message.getUrl(), message);
            // The file name is the MD5 of the message id plus .png, so each message maps to one
            // file. The path is saved before the download starts, so a rebind meanwhile goes
            // through showImage, finds no file and returns here, where the pending URL starts
            // nothing new.
            String filePath = LocalFileUtils.getImageFileDir(mContext) + File.separator + Md5.md5(message.getMsgId()) + ".png";
            message.setPath(filePath);
            HytDatabase.Companion.getMessageDao().update(message);
            FileHttpWorker.GetInfo info = new FileHttpWorker.GetInfo(message.getUrl(), filePath, 3);
            FileHttpWorker.INSTANCE.getSync(message, info, new Function2<String, HytMessage, Unit>() {
                @Override
                public Unit invoke(String filePath, final HytMessage message) {
                    // Database writes happen in the callback itself; only the map and view work is
                    // posted to the main looper.
                    HytDatabase.Companion.getMessageDao().update(message);
                    HytImageInfo imageInfo =  HytImageInfoDao.Companion.getImageInfo(filePath, message.getId());
                    HytDatabase.Companion.getImageInfoDao().insert(imageInfo);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTask.remove(message.getUrl());
                            ImageView view = mViews.remove(message.getUrl());
                            // A view since rebound to another message has a different tag and is
                            // left alone; the entries are already removed, so a later bind of this
                            // URL goes through showImage.
                            if (!view.getTag(R.id.chat_iv).equals(message.getUrl())) {
                                return;
                            }
                            showImage(view, message);
                        }
                    });
                    return Unit.INSTANCE;
                }
            }, null);
        }
    }


    private void startImagePreview(HytMessage message) {
        // Collects the paths of every image message sharing this sub id; pos is the index whose id
        // matches, for example the third of five gives 2, and it stays 0 if none matches.
        List<HytMessage> msgs = HytDatabase.Companion.getMessageDao().getImageMsgBySubId(message.getSubId());
        List<String> array = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i).getId().equals(message.getId())) {
                pos = i;
            }
            array.add(msgs.get(i).getPath());
        }
        //开启预览
        if (this.mListener != null) {
            this.mListener.onPreview(array, pos);
        }
    }

    /**
     * Holds the inflated chat image row and its shaped image view.
     */
    static class ImageItem implements ItemHolder {
        private View view;
        private ShapedImageView iv;

        public ImageItem(LayoutInflater inflater, ViewGroup parent) {
            this.view = inflater.inflate(R.layout.online_chatting_image_item, parent, false);
            this.iv = (ShapedImageView) this.view.findViewById(R.id.chat_iv);
        }

        @Override
        public View getView() {
            return this.view;
        }

    }
}
