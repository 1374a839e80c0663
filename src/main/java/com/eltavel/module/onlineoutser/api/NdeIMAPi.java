/*
 * Retrofit interface for instant-messaging endpoints under the {appCode}/health/api/v1 prefix:
 * fetching an IM account, listing group chats, posting unread counts, opening and closing a group
 * session, and loading message history. Every method takes appCode as a path value. startSession
 * and endSession are GETs that send groupId as a query parameter, while the other methods POST a
 * request object as the body. Results come back as Observables of ResponseBody, some typed and
 * some left as Object.
 */
package com.eltavel.module.onlineoutser.api;

import com.eltavel.module.onlineoutser.data.CommunityChatList;
import com.eltavel.module.onlineoutser.data.CommunityChatParam;
import com.eltavel.module.onlineoutser.data.CommunityUnReadNum;
import com.eltavel.module.onlineoutser.data.ImAccountReq;
import com.eltavel.module.onlineoutser.data.ImAccountRes;
import com.eltavel.module.onlineoutser.data.req.NDEGetMessageListBean;
import com.eltavel.module.onlineoutser.model.NDEPatientManageModel;
import com.soldenia.common.base.ResponseBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NdeIMAPi {

    @POST("/{appCode}/health/api/v1/imMessage/queryImAccount")
    Observable<ResponseBody<ImAccountRes>> getIMAccount(@Path("appCode") String appCode, @Body() ImAccountReq body);

    @POST("/{appCode}/health/api/v1/patientIm/getImGroupList")
    Observable<ResponseBody<CommunityChatList>> getIMCommunityList(@Path("appCode") String appCode, @Body() CommunityChatParam body);

    /**
     * Posts a CommunityUnReadNum to the addUnRead route; the reply payload is untyped, so callers
     * receive an Object.
     */
    @POST("/{appCode}/health/api/v1/msgCount/addUnRead")
    Observable<ResponseBody<Object>> getIMCommunityUnRead(@Path("appCode") String appCode, @Body() CommunityUnReadNum body);

    /**
     * groupId goes into the query string, so groupId "g1" gives .../startSession?groupId=g1;
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/{appCode}/health/api/v1/imMessage/startSession")
    Observable<ResponseBody<Object>> startSession(@Path("appCode") String appCode, @Query("groupId") String groupId);

    /**
     * Takes the same appCode and groupId pair as startSession, with the route ending in endSession
     * instead.
     */
    @GET("/{appCode}/health/api/v1/imMessage/endSession")
    Observable<ResponseBody<Object>> endSession(@Path("appCode") String appCode, @Query("groupId") String groupId);

    /**
     * 获取消息列表
     *
     * @param ndeGetMessageListBean
     * @return
     */
    @POST("/{appCode}/health/api/v1/imMessage/getMessageList")
    Observable<ResponseBody<List<NDEPatientManageModel>>> getMessageList(@Body NDEGetMessageListBean ndeGetMessageListBean, @Path("appCode") String appCode);

}
