// Stand-in for XCL-Charts (org.xclcharts): keeps the chart's data and settings and draws each series as a plain polyline with its dots and labels.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

import java.util.ArrayList;
import java.util.List;

public class SplineChart {
    private List<String> categories = new ArrayList<>();
    private List<SplineData> dataSource = new ArrayList<>();
    private List<AnchorDataPoint> anchors = new ArrayList<>();
    private double categoryMin = 0, categoryMax = 0;
    private float width, height;
    private float padLeft, padTop, padRight, padBottom;
    private IFormatterTextCallBack dotLabelFormatter;
    private XEnum.CrurveLineStyle lineStyle = XEnum.CrurveLineStyle.BEELINE;
    private XEnum.PanMode panMode;
    private boolean axesClosed;
    private final Axis dataAxis = new Axis();
    private final Axis categoryAxis = new Axis();
    private final PlotArea plotArea = new PlotArea();
    private final PlotGrid plotGrid = new PlotGrid();

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDataSource(List<SplineData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setCategoryAxisMax(double max) {
        categoryMax = max;
    }

    public void setCategoryAxisMin(double min) {
        categoryMin = min;
    }

    public void setCrurveLineStyle(XEnum.CrurveLineStyle style) {
        lineStyle = style;
    }

    public void setAnchorDataPoint(List<AnchorDataPoint> anchors) {
        this.anchors = anchors;
    }

    public void setDotLabelFormatter(IFormatterTextCallBack formatter) {
        dotLabelFormatter = formatter;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        panMode = mode;
    }

    public void disablePanMode() {
        panMode = null;
    }

    /** Zooming and high-precision drawing are not modelled, so these have nothing to turn off. */
    public void disableScale() {
    }

    public void disableHighPrecision() {
    }

    public void setAxesClosed(boolean closed) {
        axesClosed = closed;
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
    }

    public Axis getDataAxis() {
        return dataAxis;
    }

    public Axis getCategoryAxis() {
        return categoryAxis;
    }

    public PlotArea getPlotArea() {
        return plotArea;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public void render(Canvas canvas) throws Exception {
        float left = padLeft, top = padTop, right = width - padRight, bottom = height - padBottom;
        if (right <= left || bottom <= top) return;
        float plotWidth = right - left + plotArea.extWidth;
        double xSpan = categoryMax > categoryMin ? categoryMax - categoryMin : 1;
        double yMax = dataAxis.max;
        if (yMax <= 0) {
            for (SplineData s : dataSource) for (PointD p : s.points) yMax = Math.max(yMax, p.y);
            if (yMax <= 0) yMax = 1;
        }
        if (categoryAxis.lineVisible) canvas.drawLine(left, bottom, left + plotWidth, bottom, categoryAxis.axisPaint);
        if (dataAxis.lineVisible) canvas.drawLine(left, top, left, bottom, dataAxis.axisPaint);
        Paint labelPaint = categoryAxis.tickLabelPaint;
        // Only the category labels are drawn here. This stub never draws data-axis tick labels,
        // tick marks or grid lines, so the axis steps, the tick align and the PlotGrid hide calls
        // change nothing. XCL-Charts, unlike this stub, labels its data axis from the axis max and
        // steps.
        for (int i = 0; categoryAxis.labelsVisible && i < categories.size(); i++) {
            float x = (float) (left + plotWidth * (i - categoryMin) / xSpan);
            canvas.drawText(categories.get(i), x, bottom + labelPaint.getTextSize(), labelPaint);
        }
        for (SplineData s : dataSource) {
            Path path = new Path();
            for (int i = 0; i < s.points.size(); i++) {
                PointD p = s.points.get(i);
                float x = (float) (left + plotWidth * (p.x - categoryMin) / xSpan);
                float y = (float) (bottom - (bottom - top) * p.y / yMax);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, s.getLinePaint());
            SplineData.PlotLine line = s.getPlotLine();
            for (PointD p : s.points) {
                float x = (float) (left + plotWidth * (p.x - categoryMin) / xSpan);
                float y = (float) (bottom - (bottom - top) * p.y / yMax);
                canvas.drawCircle(x, y, line.plotDot.radius, line.dotPaint);
                if (s.getDotStyle() == XEnum.DotStyle.RING) {
                    Paint inner = new Paint(Paint.ANTI_ALIAS_FLAG);
                    inner.setColor(line.plotDot.ringInnerColor);
                    canvas.drawCircle(x, y, line.plotDot.radius / 2, inner);
                }
                if (s.isLabelVisible()) {
                    String value = p.x + "," + p.y;
                    String text = dotLabelFormatter != null ? dotLabelFormatter.textFormatter(value) : String.valueOf(p.y);
                    canvas.drawText(text, x + s.getLabelOptions().offsetX, y - line.plotDot.radius - 4, s.getDotLabelPaint());
                }
            }
        }
    }

    public static class Axis {
        final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double max;
        double steps;
        boolean labelsVisible = true;
        boolean lineVisible = true;
        Paint.Align tickAlign = Paint.Align.LEFT;

        public void setAxisMax(double max) {
            this.max = max;
        }

        public void setAxisSteps(double steps) {
            this.steps = steps;
        }

        public void hideAxisLabels() {
            labelsVisible = false;
        }

        public void hideAxisLine() {
            lineVisible = false;
        }

        public void setHorizontalTickAlign(Paint.Align align) {
            tickAlign = align;
        }

        public Paint getAxisPaint() {
            return axisPaint;
        }

        public Paint getTickLabelPaint() {
            return tickLabelPaint;
        }

        public Paint getTickMarksPaint() {
            return tickMarksPaint;
        }
    }

    public static class PlotArea {
        float extWidth;

        /** Widens the plot beyond the view by this many px. */
        public void extWidth(float width) {
            extWidth = width;
        }
    }

    public static class PlotGrid {
        boolean horizontalLines = true, verticalLines = true;

        public void hideHorizontalLines() {
            horizontalLines = false;
        }

        public void hideVerticalLines() {
            verticalLines = false;
        }
    }
}
