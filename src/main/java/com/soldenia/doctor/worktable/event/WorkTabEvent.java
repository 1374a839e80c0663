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
}
