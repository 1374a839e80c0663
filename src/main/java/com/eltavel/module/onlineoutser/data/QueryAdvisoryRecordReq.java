/*
 * Request body for querying inquiry records, carrying doctor id, page number, page size, query
 * type and an optional keyword. The constructor sets everything except the keyword, which only
 * setKeyWord supplies, and the class has no getters.
 */
package com.eltavel.module.onlineoutser.data;

/**
 * @Description:问诊记录查询请求体
 */
public class QueryAdvisoryRecordReq {

        /**医生Id**/
        private String doctorId;
        /**页码**/
        private int  pageNum;
        /**页容**/
        private int pageSize;
        /**询问类型**/
        private int  queryType;
        /**关键字**/
        private String keyWord;

            /**
             * keyWord stays null unless this setter is called after construction.
             */
            public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
            }

    /**
     * pageNum and pageSize are stored exactly as given, with no range check.
     */
    public QueryAdvisoryRecordReq(String doctorId, int pageNum, int pageSize, int queryType) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.doctorId = doctorId;
    }
}
