package com.tormeria.doctor.ca.activity.mzjh;

import com.tormeria.doctor.ca.activity.CAActivity;

/** MZJH 护照注册的医生手写签名：CAActivity 的画板，确认后以 SignData 送出签名图片 */
public class SignatureActivity extends CAActivity {
}
