/*
 * Opens a screen whose layout holds one container, elerecipe_parent, and fills it when goStart
 * runs: with NewEleRecipeListFragment if ByPlatform.hasLoginHt() returns true, and with
 * EleRecipeListFragment otherwise.
 */
package com.tormeria.doctor.medicloud.activity;

import android.content.Context;
import android.content.Intent;

import com.tormeria.doctor.medicloud.R;
import com.tormeria.doctor.medicloud.fragment.EleRecipeListFragment;
import com.tormeria.doctor.medicloud.fragment.NewEleRecipeListFragment;
import com.soldenia.common.base.rmvp.BaseActivity;
import com.soldenia.common.byh.ByPlatform;

public class EleRecipeActivity extends BaseActivity {
    /**
     * Needs only a Context that can start activities; no extras are passed, so the screen takes no
     * input.
     */
    public static void startSelf(Context mContext) {
        mContext.startActivity(new Intent(mContext, EleRecipeActivity.class));
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.mediccloud_elerecipe;
    }

    @Override
    public void goStart() {
        if (ByPlatform.hasLoginHt()) {
            loadRootFragment(R.id.elerecipe_parent, new NewEleRecipeListFragment());
        } else {
            loadRootFragment(R.id.elerecipe_parent, new EleRecipeListFragment());
        }
    }
}
