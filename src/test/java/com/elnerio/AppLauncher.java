/*
 * Starts MainActivity under Robolectric as a device would. It first creates ScheduleService and
 * registers its binder, so the bindService call in onCreate receives it. The activity is then set
 * up and made visible, and the main looper runs until idle. The visible texts are printed
 * depth-first, and the decor view is drawn into a bitmap and saved as a PNG.
 */
package com.elnerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnerio.notify.ScheduleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would: the host's part is to let bindService reach ScheduleService.
 * Prints the texts that the screen shows and saves a picture of it to target/screen.png.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScheduleService service = Robolectric.setupService(ScheduleService.class);
        // Without this registration, Robolectric would not connect the activity's bindService call
        // to the service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScheduleService.class),
                service.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs posted work, such as the fragment commit, before the screen is read.
        ShadowLooper.idleMainLooper();
        print(activity.getWindow().getDecorView());
        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout done by visible(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A view that is not shown is skipped along with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) print(((ViewGroup) view).getChildAt(n));
        }
    }
}
