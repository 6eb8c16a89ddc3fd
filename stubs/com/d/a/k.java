package com.d.a;

/**
 * Stand-in for the chart library's data point: a() is x, b() is y.
 */
public interface k {
    double a();

    double b();
}
