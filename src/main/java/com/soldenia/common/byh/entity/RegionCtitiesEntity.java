/*
 * Read-only tree of provinces and cities. result holds one ResultBean per province: its
 * parentRegion names the province, and its subRegionVoList holds that province's cities, each with
 * its own parentRegion. Both levels use RegionBean for the id and name.
 */
package com.soldenia.common.byh.entity;

import java.util.List;

/**
 * 省市区划：每个省（result 的一项）带它的城市列表；两级各有自己的区划（parentRegion）
 */
public class RegionCtitiesEntity {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private RegionBean parentRegion;
        private List<SubRegionVoListBean> subRegionVoList;

        public RegionBean getParentRegion() { return parentRegion; }
        public List<SubRegionVoListBean> getSubRegionVoList() { return subRegionVoList; }

        public static class SubRegionVoListBean {
            private RegionBean parentRegion;

            public RegionBean getParentRegion() { return parentRegion; }
        }
    }

    public static class RegionBean {
        /**
         * Primitive long, so a region whose id was never set reads as 0.
         */
        private long regionId;
        private String regionName;

        public long getRegionId() { return regionId; }
        public String getRegionName() { return regionName; }
    }
}
