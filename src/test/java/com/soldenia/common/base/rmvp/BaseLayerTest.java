/*
 * Builds the smallest MVP screen and fragment pair on the shared base classes and checks their
 * contract in one pass. Screen reuses the tool bar layout and sets its title in goStart. Page
 * counts its lazy-init and became-visible callbacks. The test loads a root page, starts a second,
 * pops it with back and closes the screen from the root's tool bar, asserting each count as the
 * page stack moves.
 */
package com.soldenia.common.base.rmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.soldenia.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shared base layer: presenter creation, tool bar binding, the page stack with lazy init.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    /**
     * Empty model; the test only checks that the presenter's m is an instance of it.
     */
    public static class Model {
    }

    public static class Presenter extends BasePresenter<Screen, Model> {
    }

    public static class Screen extends MvpActivity<Screen, Presenter> {
        @Override
        public int getContentLayoutId() {
            return R.layout.tool_bar_layout;
        }

        @Override
        public void goStart() {
            // The base activity calls goStart after setup. Its title therefore proves
            // vToolTitleTextView was bound from the layout.
            vToolTitleTextView.setText("title");
        }
    }

    public static class Page extends BaseFragment {
        /**
         * Counters of onLazyInitView and onSupportVisible calls, both starting at 0.
         */
        int lazy, visible;

        @Override
        protected int getLayoutId() {
            return R.layout.tool_bar_layout;
        }

        @Override
        protected void goStart() {
        }

        @Override
        public void onLazyInitView(Bundle savedInstanceState) {
            lazy++;
        }

        @Override
        public void onSupportVisible() {
            visible++;
        }
    }

    @Test
    public void presenterToolBarAndPageStack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The base activity wires its presenter p back to this screen as its view v.
        assertSame(screen, screen.p.v);
        assertTrue(screen.p.m instanceof Model);
        assertEquals("title", screen.getVToolTitleTextView().getText().toString());

        Page root = new Page();
        Page next = new Page();
        screen.loadRootFragment(R.id.vToolBar, root);
        // Fragment transactions run on the main looper; idling it lets the load finish before the
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, root.lazy);
        assertEquals(1, root.visible);

        root.start(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(next, screen.getTopFragment());
        // Starting a page hides the one below it instead of removing it, so root keeps its view.
        assertTrue(root.isHidden());
        assertEquals(1, next.lazy);

        // back pops the started page and shows the root again, without a second lazy init
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(root, screen.getTopFragment());
        assertEquals(1, root.lazy);
        // Visible reaches 2: once on load and once when shown after the pop. Lazy stays 1 because
        // the root's view was kept.
        assertEquals(2, root.visible);

        // the root's tool bar back button closes the screen
        root.getView().findViewById(R.id.vLeftImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
