/*
 * The start command (see README): runs the app the way its host does and shows its first screen.
 * Its name ends in no "Test", so `mvn test` leaves it out; `-Dtest=AppStart` runs it.
 */
package com.soldenia.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Host.start(Host.launcherIntent());
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Host.writePng(screen, png);
        System.out.println("== " + screen.getClass().getName() + " ==");
        System.out.print(Host.texts(screen));
        System.out.println("== PNG: " + png.getAbsolutePath());
    }
}
