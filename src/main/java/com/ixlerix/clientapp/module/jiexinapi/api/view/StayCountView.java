/*
 * Draws a single-series line chart of CountUser values with an XCL-Charts SplineChart. The list
 * constructor stores its arguments and then runs initView, which fills labels and chartData, adds
 * anchors and then configures the chart, which reads those collections. x selects the layout: 1
 * gives a fixed seven-weekday axis with no panning, and 2 or 3 give one label per item, horizontal
 * panning and a plot area that widens for longer lists. numtype selects how dot labels are
 * formatted. The XML constructors leave nowlist empty and x at 0, so they produce no labels and no
 * points.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import base1.CountUser;

import com.scwang.smartrefresh.layout.util.DensityUtil;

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

public class StayCountView extends keliuDemoView {
    private String TAG = "SplineChart01View";
    /**
     * The seven weekday names, starting with Monday, used as labels when x is 1.
     */
    public static final String[] moneyweeks = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 3 formats dot labels as percentages and 2 with two decimals; any other value gives whole
     * numbers.
     */
    private int numtype = 1;
    private SplineChart chart = new SplineChart();

    //分类轴标签集合
    private LinkedList<String> labels = new LinkedList<String>();
    private LinkedList<SplineData> chartData = new LinkedList<SplineData>();

    /**
     * Starts empty so the XML constructors still have a list to read.
     */
    private List<CountUser> nowlist = new ArrayList<CountUser>();

    Paint pToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int x;

    public StayCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StayCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    /**
     * The list reference is stored as given, and these fields are set before initView because
     * every chart step reads nowlist, x or numtype.
     */
    public StayCountView(Context context, List<CountUser> list,int x,int numtype) {
        super(context);
        nowlist = list;
        this.numtype=numtype;
        this.x=x;
        initView();
    }

    /**
     * chartLabels and chartDataSet must run before chartRender, which passes labels and chartData
     * to the chart.
     */
    private void initView() {
        chartLabels();
        chartDataSet();
        chartAncor();
        chartRender();
        //綁定手势滑动事件
        bindTouch(this, chart);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The chart's drawing range follows the view size.
        chart.setChartRange(w, h);
    }

    private void chartRender() {
        try {
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int [] img;
            if (x==1) {
                img = getBarneedLnDefaultSpadding();
            }
            else {
                img = getBarLnDefaultSpadding();
            }

            // The four array entries are passed to setPadding in their stored order.
            chart.setPadding(img[0],img[1],img[2],img[3]);
            //设置-轴宽线
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(0.2f);

            //设置标签
            chart.setCategories(labels);
            //图标数据源
            chart.setDataSource(chartData);

            chart.getDataAxis().hideAxisLabels();
            chart.getDataAxis().hideAxisLine();
            // The axis maximum is 1.4 times the largest value, leaving room above the highest
            // point: a largest value of 50 gives 70. An empty list gives 0.
            chart.getDataAxis().setAxisMax(getMaxcount(nowlist)+getMaxcount(nowlist)*0.4);

            // The step is one tenth of the largest value, so 50 gives 5, and an empty list gives
            // 0.
            chart.getDataAxis().setAxisSteps(getMaxcount(nowlist)/10);

            // The weekly axis is fixed at 0..6 whatever the list size. Otherwise it spans indices
            // 0..size-1, matching the x positions set in chartDataSet.
            if (x==1)
                chart.setCategoryAxisMax(6);
            else
               chart.setCategoryAxisMax(nowlist.size()-1);
            chart.setCategoryAxisMin(0);

            // 坐標軸
            chart.getDataAxis().getAxisPaint().setColor(Color.TRANSPARENT);
            chart.getDataAxis().getTickMarksPaint().setColor(Color.TRANSPARENT);
            chart.getCategoryAxis().getTickMarksPaint().setColor(Color.TRANSPARENT);
            chart.getCategoryAxis().getTickLabelPaint().setColor(Color.parseColor("#999999"));
            chart.getCategoryAxis().getTickLabelPaint().setTextSize(DensityUtil.dp2px(12));


            chart.getDataAxis().setHorizontalTickAlign(Paint.Align.CENTER);


            chart.getDataAxis().getTickLabelPaint().setTextAlign(Paint.Align.CENTER);

            chart.disableScale();

            // Parses the text after the first comma, so an input such as "3,42.5" yields 42.5.
            // When there is no comma after the first character, the text stored by the previous
            // call is parsed again.
            chart.setDotLabelFormatter(new IFormatterTextCallBack() {
                private String substring;

                @Override
                public String textFormatter(String value) {
                    String tempLabel = "(" + value + ")";
                    int index = value.indexOf(",");
                    if(index>0 && index < value.length()){
                        int pointindex=index+1;
                        substring = value.substring(pointindex, value.length());
                    }
                    double val = Double.parseDouble(substring);
                    DecimalFormat df = new DecimalFormat("#0");
                    // "#.##%" multiplies by 100, so 0.256 gives "25.6%". "0.00" turns 42.5 into
                    // "42.50". "#0" rounds half-even, so 42.5 gives "42".
                    if (numtype == 3) {
                        df = new DecimalFormat("#.##%");
                    } else if (numtype ==  2) {
                        df = new DecimalFormat("0.00");
                    }

                    return (df.format(val)).toString();
                }
            });

            chart.setAxesClosed(true);//闭合坐标轴
            chart.setCrurveLineStyle(XEnum.CrurveLineStyle.BEELINE);//模拟曲线绘制
            chart.disableHighPrecision();//不使用高精度模式


            if (x==1)
                chart.disablePanMode();
            else
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);

            //数据点多于6个时扩展绘图显示区域
            if (x!=1 && nowlist.size()>6) {
                // Widens the plot by 50 for each point beyond six: 10 points give (10-6)*100/2 =
                // 200.
                double d=(nowlist.size()-6)*100f/2.f;

                chart.getPlotArea().extWidth((float) d);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }

    }

    private void chartDataSet() {

        List<PointD> lineData1 = new ArrayList<PointD>();

        for (int i = 0; i < nowlist.size(); i++) {
            // The list index is the x coordinate and getDou is the y value, so point i lines up
            // with category label i.
            lineData1.add(new PointD(i, nowlist.get(i).getDou()));
        }


        SplineData lineData = new SplineData("", lineData1, Color.parseColor("#84e2cf"));
        lineData.setLabelVisible(true);
        lineData.setDotStyle(XEnum.DotStyle.RING);
        lineData.getDotLabelPaint().setTextSize(DensityUtil.dp2px(12));
        lineData.getPlotLine().getDotPaint().setColor(Color.parseColor("#84e2cf"));
        lineData.getPlotLine().getPlotDot().setDotRadius(DensityUtil.dp2px(2));
        lineData.getPlotLine().getPlotDot().setRingInnerColor(Color.parseColor("#FFFFFF"));


        lineData.getDotLabelPaint().setColor(Color.parseColor("#84e2cf"));

        lineData.getLabelOptions().setLabelBoxStyle(XEnum.LabelBoxStyle.TEXT);//设置标签框风格的样式
        lineData.getLinePaint().setStrokeWidth(DensityUtil.dp2px(1));//线宽


        chartData.add(lineData);

    }

    private void chartLabels() {

        // Any x other than 1, 2 or 3 leaves labels empty. With x equal to 1, the seven weekday
        // labels are used regardless of the list length.
        if(x==1) {

            for (int i = 0; i < 7; i++) {
                labels.add(moneyweeks[i]);
            }
        }
        else if(x==2) {
            for (int i = 0; i < nowlist.size(); i++) {
                CountUser orgCount=nowlist.get(i);
                String str=orgCount.getStr()+"号";
                labels.add(str);
            }
        }
        else if(x==3){
            for (int i = 0; i < nowlist.size(); i++) {
                CountUser orgCount=nowlist.get(i);
                String str=orgCount.getStr();
                labels.add(str);
            }
        }
    }


    @Override
    public void render(Canvas canvas) {
        try {
            chart.render(canvas);
        } catch (Exception e) {
            // A drawing failure is only logged, so the canvas is left without the chart.
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Returns the largest getDou in the list, or 0 if the list is empty. For a list of only
     * negative values, it returns the least negative one.
     */
    private double getMaxcount(List<CountUser> list){
        if (list.isEmpty())
            return 0;

        double max=list.get(0).getDou();
        for (int i=0;i<list.size();i++){
            if (max<list.get(i).getDou())
                max=list.get(i).getDou();
        }

        return max;
    }

    private void chartAncor() {

        List<AnchorDataPoint> dataAnchorPointList = new ArrayList<AnchorDataPoint>();

        // Each point index gets two anchors with the same TOBOTTOM style: one on series index 0
        // and one on series index 1.
        int seriesIndex = 1;


        for (int i = 0; i < nowlist.size(); i++) {
            AnchorDataPoint ap = new AnchorDataPoint(seriesIndex, i, XEnum.AnchorStyle.TOBOTTOM);
            AnchorDataPoint ap1 = new AnchorDataPoint(seriesIndex-1, i, XEnum.AnchorStyle.TOBOTTOM);
            ap1.setBgColor(Color.parseColor("#20000000"));
            ap1.setLineWidth(1);
            ap1.setAreaStyle(XEnum.DataAreaStyle.STROKE);
            ap1.setLineStyle(XEnum.LineStyle.SOLID);

            ap.setBgColor(Color.parseColor("#20000000"));
            ap.setLineWidth(1);
            ap.setAreaStyle(XEnum.DataAreaStyle.STROKE);
            ap.setLineStyle(XEnum.LineStyle.SOLID);

            dataAnchorPointList.add(ap1);
            dataAnchorPointList.add(ap);
        }
        // Sets the chart's anchor list to the one built here.
        chart.setAnchorDataPoint(dataAnchorPointList);
    }
}
