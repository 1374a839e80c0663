/*
 * Stand-in for FlycoRoundView's RoundViewDelegate: keeps the background colour, corner radius
 * and stroke, and sets them on the view as a GradientDrawable.
 */
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }

    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = (int) (width * view.getResources().getDisplayMetrics().density);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
