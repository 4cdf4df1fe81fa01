/*
 * Retrofit interface for the home index and default-home calls, each returning a Flowable. Both
 * getHomeDetail overloads post to the same endpoint, and only the second sends a form field,
 * homeId.
 */
package business.iothome.home.api;

import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 家的首页数据和默认家：不带 id 取当前（默认）家的首页，带 id 取这个家的首页；设为默认家。
 */
public interface AppHomeAPI {

    @POST("home/scene/{version}/getIndexData.do")
    Flowable<HomeDetailResp> getHomeDetail();

    @FormUrlEncoded
    @POST("home/scene/{version}/getIndexData.do")
    Flowable<HomeDetailResp> getHomeDetail(@Field("homeId") int id);

    /**
     * The home id is sent as form field "id", not "homeId".
     */
    @FormUrlEncoded
    @POST("home/scene/{version}/updateDefault.do")
    Flowable<BaseResponse> setDefaultHome(@Field("id") int id);
}
