/*
 * KeyBoardPopWindow calls inputVerify once six digits are typed, after it has dismissed itself.
 */
package com.tormeria.doctor.ca.interfacej;

/** 六位签名密码输入完成 */
public interface InputPwSixListener {
    void inputVerify(String pw);
}
