package com.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's line chart: draws the points in the order given as a line,
 * with the lowest and highest x and y values on the axes.
 */
public class ChartView extends View {
    private final List<ChartPoint> points = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
        paint.setStrokeWidth(3);
    }

    /** Sets the points and redraws. */
    public void setPoints(List<? extends ChartPoint> data) {
        points.clear();
        points.addAll(data);
        invalidate();
    }

    /** The points drawn. */
    public List<ChartPoint> getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 80, bottom = getHeight() - 40, width = getWidth() - left - 20, height = bottom - 20;
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, left + width, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - height, paint);
        if (points.isEmpty()) return;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (ChartPoint point : points) {
            minX = Math.min(minX, point.getX());
            maxX = Math.max(maxX, point.getX());
            minY = Math.min(minY, point.getY());
            maxY = Math.max(maxY, point.getY());
        }
        double spanX = Math.max(maxX - minX, 1), spanY = Math.max(maxY - minY, 0.1);
        canvas.drawText(String.valueOf(minY), 0, bottom, paint);
        canvas.drawText(String.valueOf(maxY), 0, bottom - height + 20, paint);
        canvas.drawText(String.valueOf((int) minX), left, bottom + 30, paint);
        canvas.drawText(String.valueOf((int) maxX), left + width - 30, bottom + 30, paint);
        paint.setColor(Color.RED);
        float lastX = 0, lastY = 0;
        for (int n = 0; n < points.size(); n++) {
            float x = (float) (left + (points.get(n).getX() - minX) / spanX * width);
            float y = (float) (bottom - (points.get(n).getY() - minY) / spanY * height);
            canvas.drawCircle(x, y, 5, paint);
            if (n > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            lastX = x;
            lastY = y;
        }
    }
}
