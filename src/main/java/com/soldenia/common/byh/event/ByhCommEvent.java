/*
 * Groups the event classes that modules post on EventBus; each is a static nested class, so a
 * subscriber selects one by its parameter type. Classes without fields only signal that something
 * changed. The others carry the one or two values a subscriber needs, set once in the constructor
 * and final except for friendWebId.
 */
package com.soldenia.common.byh.event;

/**
 * 各模块共用的 EventBus 事件
 */
public class ByhCommEvent {

    /** 个人中心刷新：4096 开始，4097 完成，4098 失败 */
    public static class UpdatePersonalCenter {
        /**
         * Fixed at construction; getState and getStatus both return this same value, so
         * subscribers may call either.
         */
        private final int state;

        public UpdatePersonalCenter(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return state;
        }
    }

    /** 好友列表刷新，friendWebId 为被删除的好友 */
    public static class UpdateFriendsListEvent {
        private String friendWebId;

        /**
         * This form leaves friendWebId null, so subscribers must also handle a refresh where no
         * friend was removed.
         */
        public UpdateFriendsListEvent() {
        }

        public UpdateFriendsListEvent(String friendWebId) {
            this.friendWebId = friendWebId;
        }

        public String getFriendWebId() {
            return friendWebId;
        }
    }

    /** 会话列表刷新 */
    public static class UpdateTencConverListEvent {
    }

    /** 登录成功 */
    public static class LoginOkEvent {
    }

    /** 工作台入口需要按权限重新生成 */
    public static class UpdateWorktabAdapterEvent {
    }

    /** 已退出登录 */
    public static class ExitAppOk {
    }

    /** 问诊单列表刷新 */
    public static class UpdateConsuList {
    }

    /** 会诊报告已上传，会诊列表刷新 */
    public static class FlushList {
    }

    /** 退款/诊疗意见已提交，问诊页刷新 */
    public static class ExitMoneyEvent {
    }

    /** 申诉已提交，消息推送刷新 */
    public static class IMPushEvent {
    }

    /** 诊疗意见模板已新建或编辑 */
    public static class BuildEdtSuggModelOkEvent {
    }

    /** 擅长领域 */
    public static class SpecialityEvent {
        /**
         * Stored exactly as given, with no null or empty check.
         */
        private final String speciality;

        public SpecialityEvent(String speciality) {
            this.speciality = speciality;
        }

        public String getSpeciality() {
            return speciality;
        }
    }

    /** 普通会话收到新消息：刷新该会话的最后一条 */
    public static class UpdateNormalConerListEvent {
        /**
         * Identifies the conversation to refresh; stored unchecked, so a null id reaches the
         * subscriber unchanged.
         */
        private final String converId;

        public UpdateNormalConerListEvent(String converId) {
            this.converId = converId;
        }

        public String getConverId() {
            return converId;
        }
    }

    /** 普通会话被删除 */
    public static class RemoveNormalConerItemEvent {
        /**
         * Stored unchecked, like the refresh event's id.
         */
        private final String converId;

        public RemoveNormalConerItemEvent(String converId) {
            this.converId = converId;
        }

        public String getConverId() {
            return converId;
        }
    }

    /** 会话免打扰开关 */
    public static class EnabelShieldEvent {
        /**
         * The conversation id and the switch's new setting travel together, so a subscriber
         * changes only that one conversation.
         */
        private final String converId;
        private final boolean isShield;

        public EnabelShieldEvent(String converId, boolean isShield) {
            this.converId = converId;
            this.isShield = isShield;
        }

        public String getConverId() {
            return converId;
        }

        public boolean isShield() {
            return isShield;
        }
    }

    /** 会话名称改变 */
    public static class UpdateConvNameEvent {
        /**
         * The new title is passed as given, with no trimming or empty check.
         */
        private final String title;

        public UpdateConvNameEvent(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /** 聊天页点击视频（0）或语音（1）问诊 */
    public static class ClickVideoChatEvent {
        /**
         * The constructor accepts any int, so values other than 0 and 1 reach subscribers
         * unchanged.
         */
        private final int type;

        public ClickVideoChatEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** 结束与患者的会话 */
    public static class ClosePatientIMChat {
    }

    /** 接诊状态已变（结束问诊等） */
    public static class ReceptionOkEvent {
    }

    /** 病历卡片上点击拨打患者电话 */
    public static class DiaPhoneEvent {
        /**
         * The number is passed as given; an empty or malformed number is left to the subscriber.
         */
        private final String phone;

        public DiaPhoneEvent(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }

    /** 医生详情已更新 */
    public static class DCInfoOkEvent {
    }

    /** 个人资料有改动，需重新拉取 */
    public static class EventUpdateInfo {
    }

    /** 选中的学校（学校搜索页发出） */
    public static class SchoolDataEvent {
        /**
         * Stored exactly as chosen, with no trimming or null check.
         */
        private final String schoolName;

        public SchoolDataEvent(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }

    /** 会诊视频：房间已取到，发起群呼叫 */
    public static class LoadVideoEvent {
        /**
         * Pairs the room with its order detail so one post carries both; neither reference is
         * checked for null.
         */
        private final com.soldenia.common.byh.entity.LiveInfoEntity liveInfoEntity;
        private final com.soldenia.common.byh.entity.OrderDetailEntity orderDetailEntity;

        public LoadVideoEvent(com.soldenia.common.byh.entity.LiveInfoEntity liveInfoEntity,
                              com.soldenia.common.byh.entity.OrderDetailEntity orderDetailEntity) {
            this.liveInfoEntity = liveInfoEntity;
            this.orderDetailEntity = orderDetailEntity;
        }

        public com.soldenia.common.byh.entity.LiveInfoEntity getLiveInfoEntity() {
            return liveInfoEntity;
        }

        public com.soldenia.common.byh.entity.OrderDetailEntity getOrderDetailEntity() {
            return orderDetailEntity;
        }
    }

    /** 会诊会话列表刷新（subId 为会诊单） */
    public static class UpdateTencImListEvent {
        /**
         * Stored unchecked, so a null order id reaches subscribers unchanged.
         */
        private final String subId;

        public UpdateTencImListEvent(String subId) {
            this.subId = subId;
        }

        public String getSubId() {
            return subId;
        }
    }

    /** 小窗回到全屏会议页 */
    public static class StartPageEvent {
    }
}
