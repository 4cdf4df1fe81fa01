// Stand-in for XCL-Charts (org.xclcharts): style constants.
package org.xclcharts.renderer;

/**
 * Each enum keeps only the constants the app uses, while the XCL-Charts enums hold many more.
 */
public class XEnum {
    public enum AnchorStyle { TOBOTTOM }

    public enum CrurveLineStyle { BEELINE }

    public enum DataAreaStyle { STROKE }

    public enum DotStyle { DOT, RING }

    public enum LabelBoxStyle { TEXT }

    public enum LineStyle { SOLID }

    public enum PanMode { HORIZONTAL }
}
