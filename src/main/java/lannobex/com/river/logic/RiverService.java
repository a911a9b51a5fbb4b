/*
 * Declares the server's calls, each a form-encoded POST on a path relative to the base URL set in
 * RetrofitLogic. They cover login and password change, a town's river list, a river's check points
 * and their submission, sending a patrol and a problem, and listing, searching, claiming, closing
 * and marking repeated complaints. Gson turns each response body into the Call's type.
 */
package lannobex.com.river.logic;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.entity.ReportBean;
import lannobex.com.river.entity.RspListBean;
import lannobex.com.river.entity.RspLoginBean;
import lannobex.com.river.entity.RspPointBean;
import lannobex.com.river.entity.RspPointsByRiverIdBean;
import lannobex.com.river.entity.RspReachListByTownCode;
import lannobex.com.river.entity.TousuBean;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls.
 */
public interface RiverService {

    @FormUrlEncoded
    @POST("login")
    Call<RspLoginBean> doLogin(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("modifyPwd")
    Call<RepModel> doModifyPwd(@Field("userId") String userId, @Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("reachList")
    Call<RspReachListByTownCode> doGetReachListByTownCode(@Field("townCode") String townCode);

    @FormUrlEncoded
    @POST("checkPoints")
    Call<RspPointsByRiverIdBean> doFindCheckPointsByRiverId(@Field("riverId") String riverId);

    /**
     * The points are one form field, so the whole list of check points must be serialized into a
     * single string before the call.
     */
    @FormUrlEncoded
    @POST("submitCheckPoints")
    Call<RspPointBean> doSumbitCheckPoint(@Field("riverId") String riverId, @Field("points") String points);

    /**
     * The whole patrol travels as one string in the xunhe field, as the problem does in the report
     * field below.
     */
    @FormUrlEncoded
    @POST("submitXunhe")
    Call<RepModel> doSubmitXunhe(@Field("xunhe") String xunhe);

    @FormUrlEncoded
    @POST("submitReport")
    Call<RepModel> doSubmitReport(@Field("report") String report);

    @FormUrlEncoded
    @POST("reportList")
    Call<RspListBean<ReportBean>> doGetReportList(@Field("userId") String userId);

    /**
     * Retrofit sends the boolean handled as its text, true or false.
     */
    @FormUrlEncoded
    @POST("tousuList")
    Call<RspListBean<TousuBean>> doGetTousuList(@Field("townCode") String townCode, @Field("handled") boolean handled);

    @FormUrlEncoded
    @POST("tousuClaim")
    Call<RepModel> doClaimTousu(@Field("tousuNo") String tousuNo, @Field("userId") String userId,
                                @Field("riverId") String riverId, @Field("riverName") String riverName, @Field("type") String type);

    @FormUrlEncoded
    @POST("tousuClose")
    Call<RepModel> doCloseTousu(@Field("tousuNo") String tousuNo, @Field("result") String result);

    /**
     * Retrofit leaves a null field out of the form, so a search can pass only the number or only
     * the keyword.
     */
    @FormUrlEncoded
    @POST("tousuSearch")
    Call<RspListBean<TousuBean>> doSearchTousu(@Field("townCode") String townCode, @Field("tousuNo") String tousuNo, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("tousuRepeat")
    Call<RepModel> doRepeatTousu(@Field("tousuNo") String tousuNo, @Field("repeatNo") String repeatNo);
}
