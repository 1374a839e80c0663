/*
 * Builds the first-version personal centre on its own, from its route inside a bare
 * FragmentActivity with nobody logged in. It checks the logged-out name, the injected
 * updateVerStatus field and the income toggle, which reveals the income and then masks it again.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineCenterV1Test {

    @Test
    public void firstPersonalCentreByItsRouteShowsTheLoggedOutPageAndTheIncomeToggle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Navigating with an activity context returns the fragment instance instead of starting a
        // screen, so the test must add it to the host itself.
        Fragment page = (Fragment) ARouter.getInstance().build(WorkTableRouter.MINE_CENTER_PAGE).navigation(host);
        // commitNow adds the fragment synchronously, so getView below already returns its inflated
        // root.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Host.settle();
        View root = page.getView();
        // injected by its committed $$ARouter$$Autowired
        assertNotNull(((MineCenterFragment) page).updateVerStatus);
        assertEquals(host.getString(R.string.no_login_name), ((TextView) root.findViewById(R.id.textView)).getText().toString());
        TextView income = root.findViewById(R.id.textView6);
        assertEquals("******", income.getText().toString());
        // logged out the toggle is disabled; enabled as after a login, a click shows the income, the next masks it
        root.findViewById(R.id.is_show_img).setEnabled(true);
        root.findViewById(R.id.is_show_img).performClick();
        // With nobody logged in the income is 0: the first click shows "0" and the second brings
        // back the six-asterisk mask.
        assertEquals("0", income.getText().toString());
        root.findViewById(R.id.is_show_img).performClick();
        assertEquals("******", income.getText().toString());
    }
}
