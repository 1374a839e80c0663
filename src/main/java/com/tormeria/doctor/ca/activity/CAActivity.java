/*
 * Lets the user draw a signature and saves it as a PNG in app-private storage. startSelf passes
 * the title, and onCreate places a SignPad in the vPad container and wires the clear and confirm
 * buttons. confirm refuses an empty pad, renders the pad into a bitmap and writes the file. It
 * then posts a SignData event with the file URI and closes, so a subscriber must already be
 * registered to receive the image.
 */
package com.tormeria.doctor.ca.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.byh.eventbus.SignData;
import com.tormeria.doctor.ca.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名：在画板上签名，确认后保存为图片并发出 SignData
 */
public class CAActivity extends AppCompatActivity {

    private static final String TITLE = "title";

    private SignPad pad;

    public static void startSelf(Activity activity, String title) {
        activity.startActivity(new Intent(activity, CAActivity.class).putExtra(TITLE, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca_activity_sign);
        TextView title = findViewById(R.id.vTitle);
        title.setText(getIntent().getStringExtra(TITLE));
        pad = new SignPad(this);
        ((ViewGroup) findViewById(R.id.vPad)).addView(pad);
        findViewById(R.id.vClear).setOnClickListener(v -> pad.clear());
        findViewById(R.id.vConfirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        if (pad.isEmpty()) {
            ToastUtils.showShort(R.string.ca_qingqianming);
            return;
        }
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
        // which a pad that has not been laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(pad.getWidth(), 1), Math.max(pad.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw runs onDraw, so the image gets the white background and the black strokes.
        pad.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each saved signature its own file name under files/sign.
        File file = new File(getFilesDir(), "sign/self_" + System.currentTimeMillis() + ".png");
        // Creates the sign directory on first use and leaves an existing one alone.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write error the message is shown and the activity stays open, so confirm can be
            // pressed again.
            ToastUtils.showShort(e.getMessage());
            return;
        }
        EventBus.getDefault().post(new SignData(Uri.fromFile(file).toString()));
        finish();
    }

    /** 画板：记录手指划过的笔画 */
    static class SignPad extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean empty = true;

        SignPad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // STROKE style draws the path as lines rather than filled shapes. The width is in
            // pixels, not dp.
            paint.setStrokeWidth(8);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each touch-down starts a new sub-path, so separate strokes are not joined by a line.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                // Only movement marks the pad as signed, so a tap alone still counts as empty.
                empty = false;
            }
            invalidate();
            // Returning true keeps the move events arriving after ACTION_DOWN.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fills the pad white first, so the saved PNG has no transparent background.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }
    }
}
