/*
 * Custom vertical LinearLayout that shows a title above a three-segment severity bar with a flag
 * marker. setDegree sets image levels on the flag and the segments, then moves the flag along the
 * bar. Positions come from a one-shot global layout listener that caches segment right edges and
 * widths and then sets mLaidOut. Before that point only the images change, and the stored mDegree
 * is applied to the flag once the first layout finishes.
 */
package com.zalvara.edun.home.diagnosis.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.edun.home.R;

public class HealthDegreeView extends LinearLayout{
    //显示级别 0:正常 1、轻微病 2、中程度疾病 3、重度疾病
    public final static int HEALTH_DISEASE_NONE = 0;
    public final static int HEALTH_DISEASE_LIGHT = 1;
    public final static int HEALTH_DISEASE_MIDDLE = 2;
    public final static int HEALTH_DISEASE_SERIOUS = 3;

    public final static int IMAGE_LEVEL_HEALTH_DISEASE_LIGHT = 1;
    public final static int IMAGE_LEVEL_HEALTH_DISEASE_MIDDLE = 2;
    public final static int IMAGE_LEVEL_HEALTH_DISEASE_SERIOUS = 3;
    public final static int IMAGE_LEVEL_HEALTH_DISEASE_NONE = 4;

    /**
     * Segment levels: 1 to 3 are coloured gradients, and 4 to 6 are the grey left, middle and
     * right pieces.
     */
    public final static int IMAGE_LEVEL_DEGREE_LIGHT_GRADIENT = 1;
    public final static int IMAGE_LEVEL_DEGREE_MIDDLE_GRADIENT = 2;
    public final static int IMAGE_LEVEL_DEGREE_SERIOUS_GRADIENT = 3;
    public final static int IMAGE_LEVEL_DEGREE_NONE_GRAY_LEFT = 4;
    public final static int IMAGE_LEVEL_DEGREE_NONE_GRAY_MIDDLE = 5;
    public final static int IMAGE_LEVEL_DEGREE_NONE_GRAY_RIGHT = 6;

    /**
     * Inflating with this as root returns this, so mVDegree is the view itself.
     */
    View mVDegree;
    ImageView mIvDiseaseLight;
    ImageView mIvDiseaseMiddle;
    ImageView mIvDiseaseSerious;
    ImageView mIvDiseaseFlag;
    TextView mTvTitle;
    /**
     * Read again by moveFlag after layout, so a degree set before layout is still applied.
     */
    int mDegree;

    /**
     * Right edges (x plus width) of each segment in parent coordinates; they stay zero until the
     * first layout.
     */
    float mLightDiseaseX;
    float mMiddleDiseaseX;
    float mSeriousDiseaseX;
    /**
     * mDiseaseW is taken from the light segment only.
     */
    int mFlagW;
    int mDiseaseW;
    boolean mLaidOut;

    public HealthDegreeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HealthDegreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthDegreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HealthDegreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The title is inflated first so it sits above the bar. The child lookups must come before
     * measure, whose callback reads them.
     */
    private void init(Context context){
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.home_heath_degree_title,this);
        mVDegree = LayoutInflater.from(context).inflate(R.layout.home_include_health_report_disease,this);

        mIvDiseaseLight = getLightView();
        mIvDiseaseMiddle = getMiddleView();
        mIvDiseaseSerious = getSeriousView();
        mTvTitle = findViewById(R.id.tv_health_degree_title);
        mIvDiseaseFlag = findViewById(R.id.iv_disease_flag);

        measure();
    }

    /**
     * Sizes are zero before layout, so they are read in the layout callback. The callback removes
     * itself first, so later layouts don't reposition the flag.
     */
    private void measure(){
        mVDegree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mVDegree.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLightDiseaseX = mIvDiseaseLight.getX()+mIvDiseaseLight.getWidth();
                mMiddleDiseaseX = mIvDiseaseMiddle.getX()+mIvDiseaseMiddle.getWidth();
                mSeriousDiseaseX = mIvDiseaseSerious.getX()+mIvDiseaseSerious.getWidth();
                mDiseaseW = mIvDiseaseLight.getWidth();
                mFlagW = mIvDiseaseFlag.getWidth();
                mLaidOut = true;
                moveFlag();
            }
        });
    }

    public void setTitle(int resId){
        mTvTitle.setText(resId);
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    /**
     * Values outside 0 to 3 are stored but change neither the images nor the flag.
     */
    public void setDegree(int degree){
        this.mDegree = degree;
        if(mDegree == HEALTH_DISEASE_LIGHT) {
            light();
        }else if(mDegree == HEALTH_DISEASE_MIDDLE) {
            middle();
        }else if(mDegree == HEALTH_DISEASE_SERIOUS){
            serious();
        }else if(mDegree == HEALTH_DISEASE_NONE){
            none();
        }
        if(mLaidOut){
            moveFlag();
        }
    }

    /**
     * Light and middle centre the flag on their segment's right edge. Serious aligns the flag's
     * right edge with the end of the bar, and none centres it over the light segment. Example:
     * with the light segment at x 0, width 100, and a flag width of 24, light gives 100 - 12 = 88
     * and none gives 100 - 50 - 12 = 38. Halves use integer division, so a width of 25 subtracts
     * 12.
     */
    private void moveFlag(){
        if(mDegree == HEALTH_DISEASE_LIGHT) {
            mIvDiseaseFlag.setX(mLightDiseaseX-mFlagW/2);
        }else if(mDegree == HEALTH_DISEASE_MIDDLE) {
            mIvDiseaseFlag.setX(mMiddleDiseaseX-mFlagW/2);
        }else if(mDegree == HEALTH_DISEASE_SERIOUS){
            mIvDiseaseFlag.setX(mSeriousDiseaseX-mFlagW);
        }else if(mDegree == HEALTH_DISEASE_NONE){
            mIvDiseaseFlag.setX(mLightDiseaseX-mDiseaseW/2-mFlagW/2);
        }
    }
    /**
     * Each level setter colours the segments up to its degree and greys the rest.
     */
    private void light(){
        mIvDiseaseFlag.setImageLevel(IMAGE_LEVEL_HEALTH_DISEASE_LIGHT);
        mIvDiseaseLight.setImageLevel(IMAGE_LEVEL_DEGREE_LIGHT_GRADIENT);
        mIvDiseaseMiddle.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_MIDDLE);
        mIvDiseaseSerious.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_RIGHT);
    }
    private void middle(){
        mIvDiseaseFlag.setImageLevel(IMAGE_LEVEL_HEALTH_DISEASE_MIDDLE);
        mIvDiseaseLight.setImageLevel(IMAGE_LEVEL_DEGREE_LIGHT_GRADIENT);
        mIvDiseaseMiddle.setImageLevel(IMAGE_LEVEL_DEGREE_MIDDLE_GRADIENT);
        mIvDiseaseSerious.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_RIGHT);
    }
    private void serious(){
        mIvDiseaseFlag.setImageLevel(IMAGE_LEVEL_HEALTH_DISEASE_SERIOUS);
        mIvDiseaseLight.setImageLevel(IMAGE_LEVEL_DEGREE_LIGHT_GRADIENT);
        mIvDiseaseMiddle.setImageLevel(IMAGE_LEVEL_DEGREE_MIDDLE_GRADIENT);
        mIvDiseaseSerious.setImageLevel(IMAGE_LEVEL_DEGREE_SERIOUS_GRADIENT);
    }

    /**
     * None greys all three segments, using the left, middle and right grey levels.
     */
    private void none(){
        mIvDiseaseFlag.setImageLevel(IMAGE_LEVEL_HEALTH_DISEASE_NONE);
        mIvDiseaseLight.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_LEFT);
        mIvDiseaseMiddle.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_MIDDLE);
        mIvDiseaseSerious.setImageLevel(IMAGE_LEVEL_DEGREE_NONE_GRAY_RIGHT);
    }

    private ImageView getLightView(){
        return findViewById(R.id.v_disease_light);
    }

    private ImageView getMiddleView(){
        return findViewById(R.id.v_disease_middle);
    }

    private ImageView getSeriousView(){
        return findViewById(R.id.v_disease_serious);
    }
}
