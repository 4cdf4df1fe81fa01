/*
 * Retrofit declarations for health reports: querying committed reports and the count of new ones,
 * adding or editing a report, fetching one by id, and listing them page by page. Add and edit send
 * the same sex, age, name, shot type and palm print string fields. Edit also sends the report id,
 * and both return the same submit response.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.home.model.ReportListResp;
import com.zalvara.edun.home.model.ReportNewResp;
import com.zalvara.edun.home.model.report.ReportQueryResp;
import com.zalvara.edun.home.model.report.ReportSubmitResp;
import com.zalvara.edun.home.model.report.detail.ReportDetailResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HealthAPI {
    /**
     * These two queries post no fields, so they carry no form encoding.
     */
    @POST("common/health/queryCommitReport.do")
    Flowable<ReportQueryResp> queryCommit();

    @POST("common/health/queryNewHealthReportCount.do")
    Flowable<ReportNewResp> queryNewHealthReportCount();

    @FormUrlEncoded
    @POST("common/health/addHealthReport.do")
    Flowable<ReportSubmitResp> submitReport(
            @Field("sex") int sex,
            @Field("age") int age,
            @Field("name") String name,
            @Field("shotType") int shotType,
            @Field("shotPalmPrint") String shotPalmPrint
    );

    @FormUrlEncoded
    @POST("common/health/editHealthReport.do")
    Flowable<ReportSubmitResp> editReport(
            @Field("id") int id,
            @Field("sex") int sex,
            @Field("age") int age,
            @Field("name") String name,
            @Field("shotType") int shotType,
            @Field("shotPalmPrint") String shotPalmPrint
    );

    @FormUrlEncoded
    @POST("common/health/queryHealthReportDetails.do")
    Flowable<ReportDetailResp> getReportDetail(@Field("id") int id);

    /**
     * Which page comes back depends only on the caller's pageIndex and pageSize.
     */
    @FormUrlEncoded
    @POST("common/health/queryHealthReportList.do")
    Flowable<ReportListResp> getReportList(@Field("pageIndex") int pageIndex,
                                           @Field("pageSize") int pageSize);
}
