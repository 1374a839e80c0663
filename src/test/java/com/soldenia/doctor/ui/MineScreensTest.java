/*
 * Covers screens reached from the doctor's menu: contact us, the about page and the in-app web
 * page. The first two are opened by ARouter path, and the intent the router queued is then
 * launched with Host.start. OfficialSiteActivity is started directly with extras. This shows that
 * it loads the loadurl extra only when ConstantUtil.Load_Type is 1, and that its back click steps
 * the web view back when it can.
 */
package com.soldenia.doctor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldenia.doctor.R;
import com.soldenia.doctor.libdata.http.utils.ConstantUtil;
import com.soldenia.doctor.policy.activity.PolicyMainListActivity;
import com.soldenia.doctor.ui.mine.activity.OfficialSiteActivity;
import com.soldenia.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void contactUsShowsTheNumberAndDialsIt() {
        // Under Robolectric the router's start only records an intent, so the next line takes it
        // from the queue and launches it.
        ARouter.getInstance().build("/AppRouter/minecontact/ContactUsActivity").navigation();
        Host.settle();
        Activity contact = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView phone = contact.findViewById(R.id.phone_kefu);
        assertEquals("400-000-0000", phone.getText().toString());
        // The number is drawn underlined, which marks it as clickable.
        assertTrue((phone.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        phone.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a tel: URI of the shown number with its dashes removed.
        // ACTION_DIAL opens the dialer without placing the call.
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void settingsOpenTheOfficialSiteAndThePolicies() {
        ARouter.getInstance().build("/AppRouter/seting/AboutActivity").navigation();
        Host.settle();
        Activity about = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        about.findViewById(R.id.about_official_site).performClick();
        Activity site = Host.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The about page's official-site entry opens OfficialSiteActivity with its title and the
        // site's address already set.
        assertEquals("官网", ((TextView) site.findViewById(R.id.basetitle_textview_title)).getText().toString());
        assertEquals("https://www.hospital.example/",
                shadowOf((WebView) site.findViewById(R.id.activity_officialsite_webview_officialvi)).getLastLoadedUrl());
        // The policy entry starts the policy list from the same about page, which is still open.
        about.findViewById(R.id.about_policy).performClick();
        assertEquals(PolicyMainListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsTheUrlOnlyForLoadTypeOneAndBackGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficialSiteActivity.class)
                .putExtra("loadurl", "http://127.0.0.1/a").putExtra("title", "官网").putExtra(ConstantUtil.Load_Type, 1);
        Activity page = Host.start(intent);
        WebView web = page.findViewById(R.id.activity_officialsite_webview_officialvi);
        assertEquals("官网", ((TextView) page.findViewById(R.id.basetitle_textview_title)).getText().toString());
        assertEquals("http://127.0.0.1/a", shadowOf(web).getLastLoadedUrl());
        // Robolectric's web view has no history, so canGoBack is forced to true; onClickBack then
        // calls goBack once and does not close the page.
        shadowOf(web).setCanGoBack(true);
        ((OfficialSiteActivity) page).onClickBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        Activity other = Host.start(new Intent(RuntimeEnvironment.getApplication(), OfficialSiteActivity.class).putExtra("loadurl", "http://127.0.0.1/b"));
        // With no Load_Type extra the page loads nothing, even though a loadurl is present.
        assertNull(shadowOf((WebView) other.findViewById(R.id.activity_officialsite_webview_officialvi)).getLastLoadedUrl());
    }
}
