package uk.co.brivilor.Brivilor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app as its host does and shows the screen it reaches,
 * its visible texts printed and a PNG of it in target/start-screen.png. Not a test: its name keeps
 * it out of the test run, and it is run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        try (AppDriver driver = new AppDriver()) {
            driver.launch(null);
            long settled = System.currentTimeMillis() + 2000; // the first replies come in
            AppDriver.waitFor(() -> System.currentTimeMillis() > settled);
            Activity screen = driver.follow();
            View root = screen.getWindow().getDecorView().getRootView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppDriver.visibleTexts(root)) System.out.println("  " + text);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png.getAbsolutePath());
        }
    }
}
