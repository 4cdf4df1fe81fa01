/*
 * Draws a line chart with the XCL-Charts SplineChart that compares two series of CountUser values,
 * nowlist and lastlist, with x as the point index and getDou() as the height. Every constructor
 * ends in initView, which fills the category labels, builds the two SplineData series, adds anchor
 * lines and then configures the chart. chartRender reads the labels and chartData that the earlier
 * steps filled. x chooses the labels, the padding, the category axis maximum and whether the plot
 * widens. numtype chooses how dot labels are formatted. onSizeChanged gives the chart its pixel
 * range, and render draws it onto the canvas.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import base1.CountUser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;
import org.xclcharts.common.IFormatterTextCallBack;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

public class KeliuSplineChart01View extends keliuDemoView {

    private String TAG = "SplineChart01View";
    private SplineChart chart = new SplineChart(); //样条类
    /**
     * Picks the dot label format in the formatter below: 3 gives a percent, 2 gives two decimals,
     * and any other value gives whole numbers.
     */
    private int numtype = 1;
    private LinkedList<String> labels = new LinkedList<String>();
    private LinkedList<SplineData> chartData = new LinkedList<SplineData>();// 数据初始化设置
    Paint pToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);
    static public final String[] moneyweeks = {
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
            "周日"
    };
    /**
     * Selects the layout. 1 gives seven weekday labels and a fixed category maximum of 6, 2
     * appends "号" to each getStr() label, and 3 uses getStr() as it is. Any other value adds no
     * labels, and that includes the 0 left by the attribute-set constructors.
     */
    private int x;
    private List<CountUser> nowlist = new ArrayList<CountUser>();
    private List<CountUser> lastlist = new ArrayList<CountUser>();

    public KeliuSplineChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KeliuSplineChart01View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Both lists must be non-null; every setup step reads them. The attribute-set constructors
     * start from empty lists instead.
     */
    public KeliuSplineChart01View(Context context, List<CountUser> nowlist, List<CountUser> lastlist, int x, int numtype) {
        super(context);
        // Values are logged before and after the fields are assigned; the assignments keep the
        // caller's list references.
        for (int i = 0; i < nowlist.size(); i++) {
            Log.i("list", nowlist.get(i).getDou() + "");
        }
        for (int i = 0; i < lastlist.size(); i++) {
            Log.i("list2", lastlist.get(i).getDou() + "");
        }
        this.nowlist = nowlist;
        this.lastlist = lastlist;
        this.numtype = numtype;
        for (int i = 0; i < this.nowlist.size(); i++) {
            Log.i("nowlist", this.nowlist.get(i).getDou() + "");
        }
        for (int i = 0; i < this.lastlist.size(); i++) {
            Log.i("lastlist", this.lastlist.get(i).getDou() + "");
        }
        this.x = x;
        initView();

    }

    /**
     * Converts density-independent pixels to pixels using the display metrics and truncates to
     * int; at density 2.0, dp2px(12) returns 24.
     */
    private int dp2px(int dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, getContext().getResources().getDisplayMetrics());
    }

    private void initView() {
        chartLabels();//分类标签
        chartDataSet();
        chartAncor();
        chartRender();
        //綁定手势滑动事件
        this.bindTouch(this, chart);
    }

    /**
     * 图所占范围大小
     *
     * @param w 宽
     * @param h 高
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置绘图区大小
        chart.setChartRange(w, h);
    }


    private void chartRender() {

        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb;
            // The base class supplies the padding as left, top, right, bottom; the weekly layout
            // uses a different set.
            if (x == 1) {
                ltrb = getBarneedLnDefaultSpadding();
            } else {
                ltrb = getBarLnDefaultSpadding();
            }
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            //轴线厚度
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(0);

            //标签设置
            chart.setCategories(labels);
            //数据源
            chart.setDataSource(chartData);

            //隐藏数据轴标签
            chart.getDataAxis().hideAxisLabels();
            //隐藏轴线
            chart.getDataAxis().hideAxisLine();
            // The data axis that follows tops out at the larger maximum of both lists plus 40%
            // headroom, with steps of a tenth of that maximum. For example, a maximum of 50 gives
            // a top of 70 and steps of 5.
            chart.getCategoryAxis().hideAxisLine();
            //数据轴最大值
            chart.getDataAxis().setAxisMax(listMaxdoule(nowlist, lastlist) + (listMaxdoule(nowlist, lastlist) * 0.4));
            //数据轴刻度间隔
            chart.getDataAxis().setAxisSteps(listMaxdoule(nowlist, lastlist) / 10);
            //标签轴最大值
            if (x == 1) {
                // The weekly view always has seven categories, indexed 0 to 6.
                chart.setCategoryAxisMax(6);//周
            } else {
                // Otherwise the last index of the longer list is used; lists of 31 and 30 entries
                // give 30.
                chart.setCategoryAxisMax(listMaxSize(nowlist, lastlist) - 1); //月
            }
            //标签轴最小值

            chart.setCategoryAxisMin(0);
            chart.getCategoryAxis().setAxisSteps(10);
            chart.getPlotGrid().hideHorizontalLines();
            chart.getPlotGrid().hideVerticalLines();
            //背景边框隐藏
            chart.getDataAxis().getAxisPaint().setColor(Color.TRANSPARENT);
            chart.getCategoryAxis().getAxisPaint().setColor(Color.parseColor("#dfe9fa"));


            chart.getCategoryAxis().hideAxisLine();


            //数轴刻度标记颜色
            chart.getDataAxis().getTickMarksPaint().setColor(Color.TRANSPARENT);
            chart.getCategoryAxis().getTickMarksPaint().setColor(Color.TRANSPARENT);


            //标签轴文字颜色
            chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#3C3C67"));
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(dp2px(12));


            //数据轴刻度文字居中
            chart.getDataAxis().setHorizontalTickAlign(Paint.Align.CENTER);
            chart.getDataAxis().getTickLabelPaint().setTextAlign(Paint.Align.CENTER);


            //不支持缩放
            chart.disableScale();
            // Dot labels arrive as text with a comma, and only the part after the first comma is
            // parsed and formatted.
            chart.setDotLabelFormatter(new IFormatterTextCallBack() {
                // 取逗号后的数值部分，无逗号时沿用上一次的结果
                private String substring;

                @Override
                public String textFormatter(String value) {
                    String bracketed = "(" + value + ")";
                    // The value is only updated when a comma appears past index 0. If no value has
                    // ever matched, substring is still null and Double.parseDouble throws a
                    // NullPointerException.
                    int begin = value.indexOf(",");
                    int end = 0;
                    if (begin > 0 && begin < value.length()) {
                        end = begin + 1;
                        substring = value.substring(end, value.length());
                    }


                    // Trace for "3,12.5": "#0" gives "12" because DecimalFormat rounds half-even,
                    // "0.00" gives "12.50", and "#.##%" first multiplies by 100, giving "1250%".
                    // With "#.##%", 0.1234 gives "12.34%".
                    double number = Double.parseDouble(substring);
                    DecimalFormat decimalFormat = new DecimalFormat("#0");
                    if (numtype == 3)
                        decimalFormat = new DecimalFormat("#.##%");
                    else if (numtype == 2)
                        decimalFormat = new DecimalFormat("0.00");
                    String a = decimalFormat.format(number).toString();

                    return a;
                }
            });
            chart.setAxesClosed(true);
            // BEELINE joins the points with straight segments instead of curves.
            chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEELINE);
            //不支持精确模式的显示
            chart.disableHighPrecision();

            //横向平移
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);
            //按数据点数扩展绘图区宽度
            if (x != 1) {
                // Outside the weekly view, the plot gains 100 units of width for each point beyond
                // six; 31 points add 2500.
                chart.getPlotArea().extWidth((nowlist.size() - 6) * 100);
            }
        } catch (Exception e) {
            // A failure at any step leaves the chart with only the settings made before it and is
            // logged rather than thrown.
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }

    }

    /**
     * 数据源
     */

    private void chartDataSet() {
        // lastlist becomes the blue ring-dot series, with x equal to the list index.
        List<PointD> linelist = new ArrayList<PointD>();
        for (int i = 0; i < lastlist.size(); i++) {
            PointD point = new PointD(i, lastlist.get(i).getDou());
            linelist.add(point);
        }
        SplineData lineDataset = new SplineData("", linelist, Color.parseColor("#3182f5"));


        List<PointD> linelist2 = new ArrayList<PointD>();
        for (int i = 0; i < nowlist.size(); i++) {
            PointD point = new PointD(i, nowlist.get(i).getDou());
            linelist2.add(point);
        }
        SplineData lineDataset2 = new SplineData("", linelist2, Color.parseColor("#bcbae0"));

//线1
        lineDataset.setLabelVisible(true);
        lineDataset.setDotStyle(XEnum.DotStyle.RING);
        lineDataset.getPlotLine().getDotPaint().setColor(Color.parseColor("#3182f5"));
        lineDataset.getPlotLine().getPlotDot().setDotRadius(dp2px(2));
        lineDataset.getPlotLine().getPlotDot().setRingInnerColor(Color.parseColor("#ffffff"));
        lineDataset.getDotLabelPaint().setColor(Color.parseColor("#3182f5"));
        lineDataset.getLabelOptions().setLabelBoxStyle(XEnum.LabelBoxStyle.TEXT);
        lineDataset.getDotLabelPaint().setTextSize(dp2px(10));
        // The two series get opposite horizontal label offsets, +15 and -15, so their labels at
        // the same index sit on different sides.
        lineDataset.getLabelOptions().setOffsetX(15);


//线2
        lineDataset2.setLabelVisible(true);
        lineDataset2.setDotStyle(XEnum.DotStyle.DOT);
        lineDataset2.getDotLabelPaint().setTextSize(dp2px(10));
        lineDataset2.getPlotLine().getDotPaint().setColor(Color.parseColor("#bcbae0"));
        lineDataset2.getPlotLine().getPlotDot().setDotRadius(dp2px(2));
        lineDataset2.getPlotLine().getPlotDot().setRingInnerColor(Color.parseColor("#bcbae0"));
        lineDataset2.getDotLabelPaint().setColor(Color.parseColor("#bcbae0"));
        lineDataset2.getLabelOptions().setLabelBoxStyle(XEnum.LabelBoxStyle.TEXT);
        lineDataset2.getLabelOptions().setOffsetX(-15);

        lineDataset.getLinePaint().setStrokeWidth(dp2px(1));
        lineDataset2.getLinePaint().setStrokeWidth(dp2px(1));

        // The nowlist series goes into chartData first and the lastlist series second.
        chartData.add(lineDataset2);
        chartData.add(lineDataset);
    }

    /**
     * Runs before chartDataSet and chartRender, which hands these labels to the chart as
     * categories.
     */
    private void chartLabels() {
        if (x == 1) {
            for (int i = 0; i < moneyweeks.length; i++) {
                labels.add(moneyweeks[i]);
            }
        } else if (x == 2) {
            // listMaxList returns the longer list and favours nowlist on a tie; each label comes
            // from that list's getStr().
            for (int i = 0; i < listMaxList(nowlist, lastlist).size(); i++) {
                CountUser countUser = (CountUser) listMaxList(nowlist, lastlist).get(i);
                labels.add(countUser.getStr() + "号");
            }

        } else if (x == 3) {
            for (int i = 0; i < listMaxList(nowlist, lastlist).size(); i++) {
                CountUser countUser = (CountUser) listMaxList(nowlist, lastlist).get(i);
                labels.add(countUser.getStr());
            }
        }
    }

    /**
     * Draw errors are logged and not rethrown, so the view skips the chart instead of crashing.
     */
    @Override
    public void render(Canvas canvas) {
        try {
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Gives the number of categories that the anchor loop and the monthly axis maximum depend on.
     */
    public int listMaxSize(List<CountUser> c1, List<CountUser> c2) {
        return Math.max(c1.size(), c2.size());
    }

    /**
     * Because getMaxcount returns 0 for an empty list, the result is never below 0 when either
     * list is empty.
     */
    public double listMaxdoule(List<CountUser> c1, List<CountUser> c2) {
        return Math.max(getMaxcount(c1), getMaxcount(c2));
    }


    /**
     * On equal sizes c1 is returned.
     */
    public List listMaxList(List<CountUser> c1, List<CountUser> c2) {
        if (c1.size() >= c2.size()) {
            return c1;
        } else {
            return c2;
        }
    }

    /**
     * Linear scan that starts from the first element; for values [3, 8, 5] it returns 8, and for
     * an empty list it returns 0.
     */
    private double getMaxcount(List<CountUser> list) {
        if (list.isEmpty()) {
            return 0;
        }
        double max = list.get(0).getDou();
        for (int i = 0; i < list.size(); i++) {
            if (max < list.get(i).getDou()) {
                max = list.get(i).getDou();
            }
        }
        return max;

    }

    /**
     * For every category index i, up to the longer list's size, two stroked solid anchors in
     * translucent black are added, built with first arguments 0 and 1 and second argument i. Seven
     * entries produce 14 anchors.
     */
    private void chartAncor() {
        //add anchor line

        List<AnchorDataPoint> list1 = new ArrayList<AnchorDataPoint>();

        for (int i = 0; i < listMaxSize(nowlist, lastlist); i++) {
            AnchorDataPoint ap = new AnchorDataPoint(1, i, XEnum.AnchorStyle.TOBOTTOM);
            AnchorDataPoint ap1 = new AnchorDataPoint(0, i, XEnum.AnchorStyle.TOBOTTOM);
            ap1.setBgColor(Color.parseColor("#20000000"));
            ap1.setLineWidth(1);
            ap1.setAreaStyle(XEnum.DataAreaStyle.STROKE);
            ap1.setLineStyle(XEnum.LineStyle.SOLID);
            ap.setBgColor(Color.parseColor("#20000000"));
            ap.setLineWidth(1);
            ap.setAreaStyle(XEnum.DataAreaStyle.STROKE);
            ap.setLineStyle(XEnum.LineStyle.SOLID);
            list1.add(ap1);
            list1.add(ap);
        }


        chart.setAnchorDataPoint(list1);
    }
}
