package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview, not served): a small text badge laid
 * over the target; the target must sit in a FrameLayout or be one (the badge is added to it).
 */
public class QBadgeView extends TextView implements Badge {

    private final GradientDrawable bg = new GradientDrawable();
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        bg.setCornerRadius(100);
        setBackground(bg);
        setGravity(Gravity.CENTER);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public Badge setBadgeText(String text) {
        setText(text);
        return this;
    }

    @Override
    public String getBadgeText() {
        return getText().toString();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        bg.setColor(color);
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        bg.setStroke(isDpValue ? dp(width) : (int) width, color);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int p = isDpValue ? dp(padding) : (int) padding;
        setPadding(p * 3, p, p * 3, p);
        return this;
    }

    @Override
    public Badge bindTarget(View view) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // A target that is not a FrameLayout gets no badge and no error, while the library wraps
        // any target view in its own container.
        if (view instanceof FrameLayout) {
            ((FrameLayout) view).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored, and the badge is only removed from its parent, while the library can
        // play a dismiss animation.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
