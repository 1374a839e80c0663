/*
 * A signature row like the MZJH one, except the tap handler is passed in and receives the Activity
 * and the tapped view. It remembers the last URL given to setSignImageView, and sign() treats the
 * row as signed only while that URL is non-empty.
 */
package com.tormeria.doctor.ca.activity.yc.ca;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

/** YC/GN/HB 的医生签名栏：点“签名”走各自的 CA；签名图片到了才算已签 */
public class YCCaSignView extends LinearLayout {

    private final ImageView signImage;
    private String signUrl;

    public interface OnSignClick {
        void onSign(Activity activity, View anchor);
    }

    public YCCaSignView(Context context, Activity activity, OnSignClick onSignClick) {
        super(context);
        setOrientation(HORIZONTAL);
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
        sign.setOnClickListener(v -> onSignClick.onSign(activity, v));
    }

    /** 未签名时提示并返回 false */
    public boolean sign() {
        // Null and empty URLs both count as unsigned, and a toast asks the user to sign.
        if (TextUtils.isEmpty(signUrl)) {
            ToastUtils.showShort("请签名");
            return false;
        }
        return true;
    }

    public void setSignImageView(String url) {
        // The URL is stored even when empty, so passing an empty value resets the row to unsigned
        // while the old image stays on screen.
        this.signUrl = url;
        if (!TextUtils.isEmpty(url)) Glide.with(this).load(url).into(signImage);
    }
}
