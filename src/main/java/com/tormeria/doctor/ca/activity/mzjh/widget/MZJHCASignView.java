/*
 * A horizontal signature row made of a label, a tappable 签名 text and an image slot for the
 * handwritten signature. Taps are forwarded to a signClickCallBack that the host page sets, and
 * the host later passes the image URL to setSignImg, which loads it into the slot with Glide.
 */
package com.tormeria.doctor.ca.activity.mzjh.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** MZJH 的医生签名栏：点“签名”交给页面（输入密码、验证证书），验证后显示手写签名 */
public class MZJHCASignView extends LinearLayout {

    public interface signClickCallBack {
        void clickCallBack();
    }

    private final ImageView signImage;
    private Activity activity;
    private boolean mzjh;
    private signClickCallBack callBack;

    public MZJHCASignView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // p is 12dp converted to pixels: at density 2.0 it is 24, giving 24px padding and an image
        // slot of 192 by 72 pixels.
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        TextView title = new TextView(context);
        title.setText("医生签名");
        TextView sign = new TextView(context);
        sign.setText("签名");
        sign.setPadding(p, 0, p, 0);
        signImage = new ImageView(context);
        addView(title);
        addView(sign);
        addView(signImage, new LayoutParams(p * 8, p * 3));
        sign.setOnClickListener(v -> {
            // Taps made before a callback is set are ignored.
            if (callBack != null) callBack.clickCallBack();
        });
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /** true 时签名来自审核页带回的结果 */
    public void setMzjh(boolean mzjh) {
        this.mzjh = mzjh;
    }

    public void setSignClickCallBack(signClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setSignImg(String url) {
        // A null or empty URL leaves the current image unchanged.
        if (!TextUtils.isEmpty(url)) Glide.with(this).load(url).into(signImage);
    }
}
