/*
 * Opens the policy list and checks its search and filter drawer. shown reads the list adapter's
 * item count, so each assert counts loaded items and not visible rows. The list starts with 3
 * items. An empty search is refused with a toast, and a keyword search leaves 2. Picking one area
 * in the drawer and applying it leaves 1.
 */
package com.soldenia.doctor.policy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenia.doctor.policy.activity.PolicyMainListActivity;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyListTest {

    private int shown(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.policyList)).getAdapter().getItemCount();
    }

    @Test
    public void listSearchesFiltersAndRefusesAnEmptySearch() {
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), PolicyMainListActivity.class));
        assertEquals(3, shown(activity));

        EditText search = activity.findViewById(R.id.policyMainSearch);
        // Searching with an empty field only shows the input prompt as a toast; the count is not
        // checked again until a keyword is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.policy_input_search_key), Host.toast());
        search.setText("医保");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword search answers asynchronously, so the count is read only after settling.
        Host.settle();
        assertEquals(2, shown(activity));

        // drawer: classification first, then area, blank names left out; select 北京 and apply
        RecyclerView drawer = activity.findViewById(R.id.policyMainDrawerFilter);
        assertEquals(2, drawer.getAdapter().getItemCount());
        // The drawer's second row is the area group. Its filter box holds two checkboxes, blank
        // names left out, and the second is the area the comment above names.
        LinearLayout areas = drawer.getChildAt(1).findViewById(R.id.policyFilterBox);
        assertEquals(2, areas.getChildCount());
        ((CheckBox) areas.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.policyMainDrawerOk).performClick();
        Host.settle();
        // Applying the drawer with that area checked cuts the 2 search results to 1.
        assertEquals(1, shown(activity));
    }
}
