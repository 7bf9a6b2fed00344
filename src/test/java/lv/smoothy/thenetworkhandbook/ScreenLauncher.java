/*
 * Builds the chosen activity, prints the text of every visible TextView in its window, then draws
 * the decor view into a bitmap and writes that bitmap as a PNG. printTexts() walks the view tree
 * depth first, starting from the decor view.
 */
package lv.smoothy.thenetworkhandbook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, as the README says: the activity named by -Dactivity (default
 * MainActivity), prints the texts on its screen and saves target/screen.png. Not part of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenLauncher {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "lv.smoothy.thenetworkhandbook.activities.MainActivity");
        // Names that do not start with lv.smoothy. get the app package prefixed. So
        // -Dactivity=activities.MainActivity and the full class name load the same class.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(name.startsWith("lv.smoothy.") ? name : "lv.smoothy.thenetworkhandbook." + name);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activityClass.getName() + ":");
        printTexts(decor);

        // The bitmap takes the decor view's laid-out size, which follows from the qualifiers on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view returns before its children are visited, so nothing inside it
        // prints.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their labels and contents print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
