/*
 * Carries a bound bank card both ways: it is read from the card query and sent as the bind
 * request. doctorId has only a setter, so it is filled before sending and never read back here.
 */
package com.soldenia.doctor.worktable.entity;

/** 医生绑定的银行卡；绑定时也作请求体 */
public class BoundBankCardsInfoEntity {
    private String doctorId;
    /** 开户银行 */
    private String issuingBank;
    private String cardNo;
    /** 卡类型，如 储蓄卡 */
    private String cardType;

    public String getIssuingBank() { return issuingBank; }
    public void setIssuingBank(String issuingBank) { this.issuingBank = issuingBank; }
    public String getCardNo() { return cardNo; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
}
