/*
 * An ErrorHandler over a ChartView and a SessionStore. Its showRange takes max before min.
 */
package app.device.ui;


import app.installation3.SessionStore;
import app.connection.ErrorHandler;

import app.experience.ChartView;

public interface RangeView<V extends ChartView, I extends SessionStore> extends ErrorHandler<V, I> {
    void showRange(int maxRange, int minRange);
}
