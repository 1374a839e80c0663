package com.soldenia.common.byh.entity.model

/** Request body for a drug search by alias (BD builds) */
class BGFindDrugItemByDrugAlias
