package com.soldenia.common.byh.api;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.MenuDepartmentList;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 科室接口
 */
public interface HospitalApi {

    /** 标准科室：一级科室及其二级科室 */
    @GET("/hospital/api/v1/standard_department/list")
    Observable<ResponseBody<List<MenuDepartmentList>>> getStandardDepartment();

    /** 医院的全部科室：一级科室及其医院科室 */
    @GET("/hospital/api/v1/hospital_department/all_list")
    Observable<ResponseBody<List<MenuDepartmentList>>> getHospitalAllDepartmentList(@Query("hospitalId") long hospitalId, @Query("userId") Long userId);
}
