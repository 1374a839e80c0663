/*
 * Declares Retrofit endpoints for prescription templates. List, detail and delete pass ids as
 * query parameters on POST, while save and use send a JSON body.
 */
package com.tormeria.doctor.medicloud.api;

import com.soldenia.common.base.ResponseBody;
import com.tormeria.doctor.medicloud.entity.req.StackSaceReqEntity;
import com.tormeria.doctor.medicloud.entity.req.UseStackReqEntity;
import com.tormeria.doctor.medicloud.entity.res.DrugAdviceQueryDrugResEntity;
import com.tormeria.doctor.medicloud.entity.res.StackDetailsResEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** 处方模板：列表、保存、详情、删除、使用 */
public interface StackApi {

    /**
     * Templates come back as GroupListBean rows, the same type StackAvtivity shows in its list.
     */
    @POST("/cloud/medicalcloud/api/manage/drugGroup/v1/list")
    Observable<ResponseBody<List<DrugAdviceQueryDrugResEntity.GroupListBean>>> getStackList(@Query("doctorId") String doctorId, @Query("type") int type);

    @POST("/cloud/medicalcloud/api/manage/drugGroup/v1/save")
    Observable<ResponseBody<String>> stackSave(@Body StackSaceReqEntity entity);

    /**
     * Detail and delete both identify the template by groupId.
     */
    @POST("/cloud/medicalcloud/api/manage/drugGroup/v1/detail")
    Observable<ResponseBody<StackDetailsResEntity>> getStackDetails(@Query("groupId") String groupId);

    @POST("/cloud/medicalcloud/api/manage/drugGroup/v1/delete")
    Observable<ResponseBody<String>> deleteStack(@Query("groupId") String groupId);

    /**
     * Save, delete and use all return a String payload inside the ResponseBody.
     */
    @POST("/cloud/medicalcloud/api/manage/drugGroup/v1/use")
    Observable<ResponseBody<String>> useStack(@Body UseStackReqEntity entity);
}
