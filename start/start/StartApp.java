/*
 * The app's start here. Robolectric hosts the app the way a phone's launcher runs it: every
 * launcher activity of the manifest is started, with App as the application, while the stand-in
 * wheels advertise and the stand-in server listens (stubs/host). Each launcher's first screen is
 * drawn to target/start/<activity>.png.
 * Run it with the README's start command.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInFfbWheel;
import standin.StandInServer;
import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.shared();
        System.out.println("stand-in server: " + server.url());
        // generic names from the scan filters: a V12 wheel, a Lite wheel, a DDM wheel, an FFB wheel
        for (String name : new String[] {"LS D502", "LS D101", "DD WHEEL"}) {
            StandInWheel.advertise(name);
            System.out.println("stand-in wheel advertising: " + name);
        }
        StandInFfbWheel.advertise("FFB WHEEL");
        System.out.println("stand-in FFB wheel advertising: FFB WHEEL");

        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        File dir = new File("target/start");
        dir.mkdirs();
        for (ResolveInfo launcher : launchers) {
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Intent intent = new Intent(main).setClassName(app, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(app.getPackageName() + " started " + launcher.activityInfo.name + ", drawn to " + png);
        }
        server.stop();
    }
}
