/*
 * Declares just the chainable Badge members the app calls.
 */
package q.rorbin.badgeview;

/** Stand-in for BadgeView's Badge (q.rorbin:badgeview): the called members only. */
public interface Badge {
    Badge setBadgeText(String text);

    String getBadgeText();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge bindTarget(android.view.View view);

    void hide(boolean animate);
}
