/*
 * Drives the bank-card page of the account manager through unbinding and binding a card. cards
 * opens the page by router with an index extra, launches the queued activity and returns the top
 * fragment's view through PersonalCentre.top. Each call opens a new activity, so a page obtained
 * earlier stays the one the test clicks on. The test logs in through the app first and starts the
 * queued main screen before any card page.
 */
package com.soldenia.doctor.worktable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.common.byh.global.router.WorkTableRouter;
import com.soldenia.doctor.LogIn;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    private static View cards(int index) {
        ARouter.getInstance().build(WorkTableRouter.ACOUNT_MANAGER_PAGE).withInt("index", index).navigation();
        FragmentActivity activity = (FragmentActivity) Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return PersonalCentre.top(activity);
    }

    @Test
    public void cardIsShownUnboundAndBoundAgain() {
        LogIn.throughTheApp("13800000000");
        // The queued main screen has to be started here, or the next getNextStartedActivity call
        // in cards would return it instead of the bank-card page.
        Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // index 1 and 3 load the bound card; index 2 offers to add one
        View page = cards(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bankcards_isbound_layout).getVisibility());
        // The page shows only the card's last four digits, here 7890.
        assertEquals("7890", PersonalCentre.text(page, R.id.tv_bank_number));
        assertEquals("工商银行", PersonalCentre.text(cards(3), R.id.bank_name_tv));
        // Index 2 opens the add-a-card view even though a card is bound.
        assertEquals(View.VISIBLE, cards(2).findViewById(R.id.bankcards_notbound_layout).getVisibility());

        // unbind after the confirm dialog: the page reloads and offers to add a card
        page.findViewById(R.id.vRightImage).performClick();
        Dialog confirm = Host.dialog();
        // The confirm dialog's OK button sends the unbind, and after settling the same page view
        // shows its not-bound layout.
        confirm.findViewById(R.id.unbundling_ok_tv).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bankcards_notbound_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bankcards_isbound_layout).getVisibility());

        // bind a new card; the bank-card page opened again shows it
        page.findViewById(R.id.add_bankcard_rl).performClick();
        Host.settle();
        // The add form opens inside the same activity as the card page, so PersonalCentre.top on
        // that activity returns the form.
        FragmentActivity host = (FragmentActivity) page.getContext();
        View form = PersonalCentre.top(host);
        ((EditText) form.findViewById(R.id.bank_card_no_et)).setText("6217001234561234");
        ((EditText) form.findViewById(R.id.bank_card_bank_et)).setText("建设银行");
        ((EditText) form.findViewById(R.id.bank_card_type_et)).setText("储蓄卡");
        form.findViewById(R.id.vRightText).performClick();
        Host.settle();
        View again = cards(1);
        // Card number 6217001234561234 is shown by its last four digits, 1234.
        assertEquals("1234", PersonalCentre.text(again, R.id.tv_bank_number));
        assertEquals("建设银行", PersonalCentre.text(again, R.id.bank_name_tv));
    }
}
