package com.soldenia.doctor.worktable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;

import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the personal-information tests: from the launcher to the doctor's screens. */
class PersonalCentre {

    /** Log in from the launcher, open the mine tab and tap its header: the personal information screen. */
    static FragmentActivity open(String phone) {
        LogIn.throughTheApp(phone);
        Activity main = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((RadioButton) main.findViewById(com.soldenia.doctor.R.id.main_tab_mine)).performClick();
        Host.settle();
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(WorkTableRouter.FRAGMENT_MINE_CENTER_V2);
        mine.getView().findViewById(R.id.vPersonalCenterRl).performClick();
        return (FragmentActivity) Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The view of the fragment on top of the activity's stack. */
    static View top(FragmentActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into the first text field of the dialog on top. */
    static void type(Dialog dialog, String text) {
        firstEdit(dialog.getWindow().getDecorView()).setText(text);
    }

    private static EditText firstEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
