package lannobex.com.river.logic;

import lannobex.com.river.entity.RepModel;
import lannobex.com.river.entity.RspLoginBean;
import lannobex.com.river.entity.RspPointBean;
import lannobex.com.river.entity.RspPointsByRiverIdBean;
import lannobex.com.river.entity.RspReachListByTownCode;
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

    @FormUrlEncoded
    @POST("submitCheckPoints")
    Call<RspPointBean> doSumbitCheckPoint(@Field("riverId") String riverId, @Field("points") String points);
}
