/*
 * Shows a health report as a list of several item kinds. Each MultiItemEntity is drawn by one of
 * six holder classes, and each holder casts the entity to its own model type and copies that
 * model's values into its views. The constructor registers numeric types with layouts, and
 * onCreateViewHolder2 then chooses the holder by comparing the layout id against each layout
 * constant. Holder fields carry R2 ids and are filled by the matching _ViewBinding classes.
 * bindPartialData is empty in every holder, so only bindFullData changes what is displayed.
 */
package com.zalvara.edun.home.diagnosis.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.common.adapter.BaseViewHolder;
import com.zalvara.edun.common.adapter.CommonAdapter;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;
import com.zalvara.edun.home.diagnosis.widget.HealthDegreeView;
import com.zalvara.edun.home.model.report.detail.DiseasesInformation;
import com.zalvara.edun.home.model.report.detail.IdeaInformation;
import com.zalvara.edun.home.model.report.detail.PalmInformation;
import com.zalvara.edun.home.model.report.detail.ReportBaseInfo;
import com.zalvara.edun.home.model.report.detail.ScoreDetail;
import com.zalvara.edun.home.model.report.detail.ScoreDetailWrapper;
import com.zalvara.edun.home.model.report.detail.SystemInformation;

import java.util.Arrays;
import java.util.List;

public class ReportSuccessAdapter extends CommonAdapter<MultiItemEntity, BaseViewHolder<MultiItemEntity>> {



    /**
     * Registers five pairs, for the numbers 1, 2, 4, 5 and 6, each pairing a number with the
     * layout id that onCreateViewHolder2 later compares against.
     */
    public ReportSuccessAdapter(List<MultiItemEntity> data, Context context) {
        super(data, context);
        addItemViewType(1, R.layout.home_health_item_report_user);
        addItemViewType(2, R.layout.home_health_item_report_disease);
        addItemViewType(4, R.layout.home_health_item_health_perspective);
        addItemViewType(5, R.layout.home_health_item_health_issue);
        addItemViewType(6, R.layout.home_health_item_health_food_guide);
    }

    @Override
    protected BaseViewHolder<MultiItemEntity> onCreateViewHolder2(ViewGroup parent, int viewType) {
        // The item view is obtained before the branch is chosen, so every holder wraps this same
        // view.
        View holderView = getHolderViewByViewType(parent, viewType);
        BaseViewHolder<MultiItemEntity> holder = null;
        // viewType here is the layout id of the item
        if (viewType == R.layout.home_health_item_report_user) {
            holder = new UserViewHolder(holderView);
        } else if (viewType == R.layout.home_health_item_report_disease) {
            holder = new DiseaseViewHolder(holderView);
        } else if (viewType == R.layout.home_health_item_report_detail) {
            holder = new ReportDetailViewHolder(holderView);
        } else if (viewType == R.layout.home_health_item_health_perspective) {
            holder = new PerspectiveViewHolder(holderView);
        } else if (viewType == R.layout.home_health_item_health_issue) {
            holder = new IssueViewHolder(holderView);
        } else if (viewType == R.layout.home_health_item_health_food_guide) {
            holder = new FoodGuideViewHolder(holderView);
        }
        // If viewType matches no layout, holder stays null and wrapViewHolder receives that null.
        return wrapViewHolder(holder);
    }

    /**
     * Header item that shows score, status, name, sex and age, and pulls its info block upward so
     * that block overlaps the space above it.
     */
    static class UserViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.tv_point)
        TextView mTvPoint;
        @BindView(R2.id.tv_status_apply)
        TextView mTvStatusApply;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_sex)
        TextView mTvSex;
        @BindView(R2.id.tv_age)
        TextView mTvAge;
        @BindView(R2.id.ll_report_man_info)
        View mLlUserInfo;
        /**
         * This initializer runs after super(itemView) returns, so itemView must already be set by
         * the base constructor; the result is a fixed one-element list.
         */
        private final List<String> mDatas = Arrays.asList(itemView.getContext().getString(R.string.home_health_hit_scroll));

        public UserViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {
            // Called from creation rather than from bindFullData, so rebinding adds no further
            // layout listeners.
            offsetUserInfoView();
        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            // Throws ClassCastException if this position holds any model other than
            // ReportBaseInfo; every holder below casts in the same way.
            ReportBaseInfo reportBaseInfo = (ReportBaseInfo) t;
            mTvPoint.setText(reportBaseInfo.mScore);
            mTvStatusApply.setText(reportBaseInfo.mHealthStadusSupply);
            mTvName.setText(reportBaseInfo.mName);
            mTvSex.setText(getSex(reportBaseInfo.mSex, itemView.getContext()));
            // The age is inserted as the argument of the home_age format string.
            mTvAge.setText(mTvAge.getContext().getString(R.string.home_age, reportBaseInfo.mAge));
        }

        /**
         * Maps a numeric code string to text. Null or "" gives "", "0" gives the home_hand_am1
         * string, "1" gives home_hand_pm2, and any other number such as "3" gives "". Non-numeric
         * input like "am" makes Integer.valueOf throw NumberFormatException.
         */
        private static final String getShotTime(String type, Context context) {
            String result = "";
            if (!TextUtils.isEmpty(type)) {
                int typeValue = Integer.valueOf(type);
                if (typeValue == 0) {
                    result = context.getString(R.string.home_hand_am1);
                } else if (typeValue == 1) {
                    result = context.getString(R.string.home_hand_pm2);
                }
            }
            return result;
        }

        /**
         * Works like getShotTime: "0" gives home_hand_boy, "1" gives home_hand_girl, null, "" or
         * "2" give "", and a non-numeric value throws NumberFormatException.
         */
        private static final String getSex(String sex, Context context) {
            String sexStr = "";
            if (!TextUtils.isEmpty(sex)) {
                int sexValue = Integer.valueOf(sex);
                if (sexValue == 0) {
                    sexStr = context.getString(R.string.home_hand_boy);
                } else if (sexValue == 1) {
                    sexStr = context.getString(R.string.home_hand_girl);
                }
            }
            return sexStr;
        }

        // Once laid out, shift the user info block up by half its own height.
        private void offsetUserInfoView() {
            mLlUserInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run only on the first layout. Without
                    // this it would run on every pass, including the pass requested by
                    // setLayoutParams below.
                    mLlUserInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Integer division: a height of 120 gives a margin of -60, and 121 also gives
                    // -60.
                    int offset = mLlUserInfo.getHeight() / 2;
                    // The cast requires the parent to use margin-capable layout params; otherwise
                    // it throws ClassCastException.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLlUserInfo.getLayoutParams();
                    lp.topMargin = -offset;
                    mLlUserInfo.setLayoutParams(lp);
                }
            });
        }

        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }

    /**
     * Shows up to five disease ratings taken by position from a ScoreDetailWrapper list.
     */
    static class DiseaseViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.hdv_high_blood_pressure)
        HealthDegreeView mHDVHighBloodPressure;
        @BindView(R2.id.hdv_pneumonia)
        HealthDegreeView mHDVPneumonia;
        @BindView(R2.id.hdv_fatty_liver)
        HealthDegreeView mHDVFattyLiver;
        @BindView(R2.id.hdv_heart_disease)
        HealthDegreeView mHDVHeartDisease;
        @BindView(R2.id.hdv_dizziness)
        HealthDegreeView mHDVDizziness;

        public DiseaseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {

        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            ScoreDetailWrapper wrapper = (ScoreDetailWrapper) t;
            // Entries map by index to the views: 0 high blood pressure, 1 pneumonia, 2 fatty
            // liver, 3 heart disease, 4 dizziness. Entries past index 4 are ignored.
            List<ScoreDetail> scoreDetails = wrapper.getmScoreDetails();
            // The first view is never hidden; an empty list leaves it as it was and hides the
            // other four.
            if (scoreDetails.size() > 0) {
                mHDVHighBloodPressure.setDegree(scoreDetails.get(0).mStatus);
                mHDVHighBloodPressure.setTitle(scoreDetails.get(0).mName);
            }
            // Example: with 3 entries, indexes 0 to 2 are filled and the heart disease and
            // dizziness views become GONE.
            if (scoreDetails.size() > 1) {
                mHDVPneumonia.setDegree(scoreDetails.get(1).mStatus);
                mHDVPneumonia.setTitle(scoreDetails.get(1).mName);
            } else {
                mHDVPneumonia.setVisibility(View.GONE);
            }
            if (scoreDetails.size() > 2) {
                mHDVFattyLiver.setDegree(scoreDetails.get(2).mStatus);
                mHDVFattyLiver.setTitle(scoreDetails.get(2).mName);
            } else {
                mHDVFattyLiver.setVisibility(View.GONE);
            }
            if (scoreDetails.size() > 3) {
                mHDVHeartDisease.setDegree(scoreDetails.get(3).mStatus);
                mHDVHeartDisease.setTitle(scoreDetails.get(3).mName);
            } else {
                mHDVHeartDisease.setVisibility(View.GONE);
            }

            if (scoreDetails.size() > 4) {
                mHDVDizziness.setDegree(scoreDetails.get(4).mStatus);
                mHDVDizziness.setTitle(scoreDetails.get(4).mName);
            } else {
                mHDVDizziness.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }

    /**
     * 手相详情
     */
    static class ReportDetailViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.tv_hand_color)
        TextView mTvHandColor;
        @BindView(R2.id.tv_hand_form)
        TextView mTvHandForm;
        @BindView(R2.id.tv_hand_status)
        TextView mTvHandStatus;

        public ReportDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {

        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            // Copies the colour, shape and state strings into the three text views, in that order.
            PalmInformation palmInformation = (PalmInformation) t;
            mTvHandColor.setText(palmInformation.getColor());
            mTvHandForm.setText(palmInformation.getShape());
            mTvHandStatus.setText(palmInformation.getState());
        }

        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }

    /**
     * Shows three body-system texts from a SystemInformation model.
     */
    static class PerspectiveViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.tv_immune_system)
        TextView mTvImmuneSystem;
        @BindView(R2.id.tv_digestive_system)
        TextView mTvDigestiveSystem;
        @BindView(R2.id.tv_heart_cerebral_vessels)
        TextView mTvHeartCerbralVessels;

        public PerspectiveViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        protected void onViewHolderCreated(View itemView) {

        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            // getCimmuneSystem feeds the immune view, getDigestSystem the digestive view and
            // getCardiovascular the heart and vessels view.
            SystemInformation systemInformation = (SystemInformation) t;
            mTvImmuneSystem.setText(systemInformation.getCimmuneSystem());
            mTvDigestiveSystem.setText(systemInformation.getDigestSystem());
            mTvHeartCerbralVessels.setText(systemInformation.getCardiovascular());
        }

        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }

    /**
     * Shows three disease-category texts from a DiseasesInformation model.
     */
    static class IssueViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.tv_serious_disease)
        TextView mTvSeriousDisease;
        @BindView(R2.id.tv_chronic_disease)
        TextView mTvChronicDisease;
        @BindView(R2.id.tv_prevent_disease)
        TextView mTvPreventDisease;

        public IssueViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {

        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            // The serious, chronic and prevent getters fill the views with the matching names, one
            // to one.
            DiseasesInformation diseasesInformation = (DiseasesInformation) t;
            mTvSeriousDisease.setText(diseasesInformation.getSeriousDisease());
            mTvChronicDisease.setText(diseasesInformation.getChronicDisease());
            mTvPreventDisease.setText(diseasesInformation.getPreventDisease());
        }

        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }

    /**
     * Shows diet, drug and other advice from an IdeaInformation model.
     */
    static class FoodGuideViewHolder extends BaseViewHolder<MultiItemEntity> {
        @BindView(R2.id.tv_recommend_food)
        TextView mTvRecommendFood;
        @BindView(R2.id.tv_recommend_drug)
        TextView mTvRecommendDrug;
        @BindView(R2.id.tv_others)
        TextView mTvOthers;

        public FoodGuideViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onViewHolderCreated(View itemView) {

        }

        @Override
        public void bindFullData(MultiItemEntity t, int position) {
            // The diet text goes to the food view, the drug text to the drug view and the other
            // text to mTvOthers.
            IdeaInformation ideaInformation = (IdeaInformation) t;
            mTvRecommendFood.setText(ideaInformation.getDiet());
            mTvRecommendDrug.setText(ideaInformation.getDrug());
            mTvOthers.setText(ideaInformation.getOther());
        }

        /**
         * Does nothing, so any partial update leaves this item unchanged.
         */
        @Override
        public void bindPartialData(MultiItemEntity t, int position) {

        }
    }
}
