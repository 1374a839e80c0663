/*
 * Groups the worktable module's EventBus event types as static nested classes. Most are empty
 * markers whose type alone is the message, while the education ones carry the list index they
 * refer to.
 */
package com.soldenia.doctor.worktable.event;

/**
 * 工作台模块的 EventBus 事件
 */
public class WorkTabEvent {

    /** 个人资料已更新 */
    public static class UpdateUserInfo {
    }

    /** 资料已提交，需重新拉取医生详情 */
    public static class UpdateDataSuccess {
    }

    /** 职务、简介等已保存，个人信息页稍后重新拉取医生详情 */
    public static class UpdatePersonInfo {
    }

    /** 职称资历已提交 */
    public static class UpdatingQualifications {
    }

    /** 新增了一条毕业院校 */
    public static class EduAdd {
    }

    /** 删除了第 index 条毕业院校 */
    public static class EduDelEvent {
        /**
         * Position of the removed entry in the education list, fixed at construction.
         */
        private final int index;

        public EduDelEvent(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /** 第 index 条毕业院校已修改 */
    public static class EduCommitEvent {
        private final int index;
        /**
         * The edited record travels together with the position it replaces.
         */
        private final com.soldenia.common.byh.entity.EducationExperciseEneity entity;

        public EduCommitEvent(int index, com.soldenia.common.byh.entity.EducationExperciseEneity entity) {
            this.index = index;
            this.entity = entity;
        }

        public int getIndex() {
            return index;
        }

        public com.soldenia.common.byh.entity.EducationExperciseEneity getEntity() {
            return entity;
        }
    }
}
