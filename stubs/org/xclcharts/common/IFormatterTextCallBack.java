// Stand-in for XCL-Charts (org.xclcharts): formats a point's label; the value is "x,y".
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
