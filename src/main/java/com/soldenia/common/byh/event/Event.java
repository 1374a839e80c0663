/*
 * Three EventBus payloads, each fixed at construction: a confirmation flag, a certification status
 * code, and edited speciality text.
 */
package com.soldenia.common.byh.event;

/**
 * EventBus 事件
 */
public class Event {

    /** 医生补充信息是否已确认 */
    public static class infoCheck {
        /**
         * Boxed Boolean, so besides true or false it can be null; unboxing a null throws.
         */
        private final Boolean check;

        public infoCheck(Boolean check) {
            this.check = check;
        }

        public Boolean getCheck() {
            return check;
        }
    }

    /** 认证状态变化 */
    public static class VerStatusEvent {
        private final int code;

        public VerStatusEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** 擅长领域编辑完成 */
    public static class ShancName {
        private final String shancDesc;

        public ShancName(String shancDesc) {
            this.shancDesc = shancDesc;
        }

        public String getShancDesc() {
            return shancDesc;
        }
    }
}
