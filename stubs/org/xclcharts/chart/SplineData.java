// Stand-in for XCL-Charts (org.xclcharts): one line series with its paints and label options.
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.List;

/**
 * Only stores the points, paints, dot style and label options that the app sets, through plain
 * getters and setters; the XCL-Charts class offers many more styling members than these.
 */
public class SplineData {
    public final String key;
    public final List<PointD> points;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlotLine plotLine = new PlotLine();
    private final LabelOptions labelOptions = new LabelOptions();
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    private boolean labelVisible;

    public SplineData(String key, List<PointD> points, int color) {
        this.key = key;
        this.points = points;
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        dotLabelPaint.setColor(color);
        plotLine.dotPaint.setColor(color);
    }

    public void setDotStyle(XEnum.DotStyle style) {
        dotStyle = style;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }

    public void setLabelVisible(boolean visible) {
        labelVisible = visible;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public LabelOptions getLabelOptions() {
        return labelOptions;
    }

    public Paint getDotLabelPaint() {
        return dotLabelPaint;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public PlotLine getPlotLine() {
        return plotLine;
    }

    public static class LabelOptions {
        XEnum.LabelBoxStyle boxStyle = XEnum.LabelBoxStyle.TEXT;
        float offsetX;

        public void setLabelBoxStyle(XEnum.LabelBoxStyle style) {
            boxStyle = style;
        }

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
        }
    }

    public static class PlotLine {
        final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final PlotDot plotDot = new PlotDot();

        public Paint getDotPaint() {
            return dotPaint;
        }

        public PlotDot getPlotDot() {
            return plotDot;
        }
    }

    public static class PlotDot {
        float radius = 4;
        int ringInnerColor = 0xFFFFFFFF;

        public void setDotRadius(float radius) {
            this.radius = radius;
        }

        public void setRingInnerColor(int color) {
            ringInnerColor = color;
        }
    }
}
