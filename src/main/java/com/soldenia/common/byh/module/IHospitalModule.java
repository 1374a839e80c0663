/*
 * Contract for fetching department lists: the standard list, and one hospital's full list for a
 * hospital id and a nullable user id.
 */
package com.soldenia.common.byh.module;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.byh.entity.MenuDepartmentList;

import java.util.List;

import io.reactivex.Observable;

public interface IHospitalModule {

    Observable<ResponseBody<List<MenuDepartmentList>>> getStandardDepartment();

    Observable<ResponseBody<List<MenuDepartmentList>>> getHospitalAllDepartmentList(long hospitalId, Long userId);
}
