// Stand-in for XCL-Charts (org.xclcharts): an anchor mark on one point of one series (kept, not drawn).
package org.xclcharts.renderer.info;

import org.xclcharts.renderer.XEnum;

public class AnchorDataPoint {
    public final int seriesIndex;
    public final int childIndex;
    public final XEnum.AnchorStyle anchorStyle;
    public XEnum.DataAreaStyle areaStyle;
    public XEnum.LineStyle lineStyle;
    public int bgColor;
    public float lineWidth;

    public AnchorDataPoint(int seriesIndex, int childIndex, XEnum.AnchorStyle anchorStyle) {
        this.seriesIndex = seriesIndex;
        this.childIndex = childIndex;
        this.anchorStyle = anchorStyle;
    }

    public void setAreaStyle(XEnum.DataAreaStyle style) {
        areaStyle = style;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }

    public void setLineStyle(XEnum.LineStyle style) {
        lineStyle = style;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
