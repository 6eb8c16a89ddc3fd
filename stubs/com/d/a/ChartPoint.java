package com.d.a;

/**
 * Stand-in for the chart library's data point.
 */
public interface ChartPoint {
    double getX();

    double getY();
}
