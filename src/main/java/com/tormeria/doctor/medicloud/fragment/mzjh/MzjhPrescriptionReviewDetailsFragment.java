package com.tormeria.doctor.medicloud.fragment.mzjh;

import com.tormeria.doctor.medicloud.fragment.PrescriptionReviewDetailsFragment;

/** 互联网执业（MZJH）审方页：审核页本身按 MZJHCASDKHelper.is_mzjh() 走 MZJH 的签名与按钮（args mainId） */
public class MzjhPrescriptionReviewDetailsFragment extends PrescriptionReviewDetailsFragment {
}
