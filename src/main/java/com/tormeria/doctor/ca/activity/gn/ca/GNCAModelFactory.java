/*
 * Maps whether this device holds a CA certificate to a status model: 3 when it does and -1
 * otherwise. A null activity yields null, and url and password are left unset.
 */
package com.tormeria.doctor.ca.activity.gn.ca;

import android.app.Activity;

import com.tormeria.doctor.ca.SignImpl;
import com.tormeria.doctor.ca.activity.gn.model.CAGNStatusModel;

/**
 * GN CA 状态：本机有证书为认证成功（3），否则待认证（-1）
 */
public class GNCAModelFactory {

    public CAGNStatusModel getCAStatus(Activity activity) {
        if (activity == null) {
            return null;
        }
        return new CAGNStatusModel(SignImpl.Companion.getBy().existsCert(activity) ? 3 : -1);
    }
}
