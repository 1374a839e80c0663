/*
 * Holds route path strings for prescription screens, each formed by appending a subpath to
 * TABLE_PREFIX so its first segment is MedicCloudRouter.
 */
package com.soldenia.common.byh.global.router;

/**
 * 电子处方
 */
public interface MedicRouter {

    /**
     * Each path here joins only literals with this prefix, so all are compile-time constants and
     * can be used as annotation values.
     */
    String TABLE_PREFIX = "/MedicCloudRouter";

    String ELERECEIPE_PAGE = TABLE_PREFIX + "/elereceipe/EleRecipeActivity";//电子处方-医生端

    /* 新版开处方的路由*/
    String ELERECEIPE_DETAILS = TABLE_PREFIX + "/elereceipe/details/EleRecipeActivitys";//电子处方-详情页
    String ELERECEIPE_SELECT = TABLE_PREFIX + "/elereceipe/details/SelectCategoryDrugActivity"; //选择药品-页面路由
    /**
     * Differs from ELERECEIPE_DETAILS only by that path's trailing s.
     */
    String NEW_ELERECEIPE_DETAILS = TABLE_PREFIX + "/elereceipe/details/EleRecipeActivity";//电子处方-详情页-(头疾)
    String BG_ELERECEIPE_DETAILS = TABLE_PREFIX + "/elereceipe/baogong/BGCheckAdviceActivity";//保工电子处方-详情页

    String BG_ELERECEIPE_SELECT = TABLE_PREFIX + "/elereceipe/details/BGSelectCategoryDrugActivity"; //保工：选择药品-页面路由

    String ELERECEIPE_CHECK = TABLE_PREFIX + "/elereceipe/details/PrescriptionReviewActivity";//电子处方审核页面
    String DRUGRECIPE = TABLE_PREFIX + "/elereceipe/drug/DrugAdviceActivity";//中西药处方详情-查看
    String BG_DRUGRECIPE = TABLE_PREFIX + "/elereceipe/drug/BGZyDrugAdviceActivity";//中医处方详情-查看

    String WORK_TABLE_ELE_GETRECIPE = TABLE_PREFIX + "/worktables/elerecipe/getrecipedesc";//处方拉取

    String EDIT_CHUFANG = TABLE_PREFIX + "/elereceipe/edit/CheckAdviceActivity";//电子处方编辑页面

    String MZJH_HLYY_EDIT = TABLE_PREFIX + "/elereceipe/edit/LlyySystemAuditActivity";//互联网执业审方编辑页面

    String SYNC_ELERECIPE = TABLE_PREFIX + "/elereceipe/sync";

    /**
     * Ends like the WorkTableRouter constant of the same name, but the different prefix makes the
     * full strings differ.
     */
    String PRESCRIPTION_REVIEW_DETAIL_ACTIVITY = TABLE_PREFIX + "/prescription/review/detail/PrescriptionReviewDetailActivity";//审方
}
