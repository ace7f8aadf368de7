package com.allero.smartscan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.allero.smartscan.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.PayServer;
import standin.TranslateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the server stand-ins, pictures of text, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the pay and translate stand-ins once per JVM and points the app's settings at them. */
    public static synchronized void startServers() throws IOException {
        if (System.getProperty("allero.pay.baseUrl") == null) {
            System.setProperty("allero.pay.baseUrl", new PayServer().start(0));
            System.setProperty("allero.translate.url",
                    new TranslateServer("YOUR_APP_ID", "YOUR_SECRET_KEY").start(0));
        }
    }

    /**
     * Starts the activity the manifest's launcher intent resolves to and grants the permissions
     * through its own onRequestPermissionsResult, as Android does.
     */
    public static MainActivity startMain() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        MainActivity main = (MainActivity) Robolectric
                .buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        main.onRequestPermissionsResult(1000, permissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Waits until the activity starts another screen and builds that screen from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the lines in WenQuanYi Zen Hei, 40 px, line height 1.8 x size, into a PNG file. */
    public static File renderText(File file, String... lines) throws IOException {
        int size = 40;
        int lineHeight = (int) (size * 1.8);
        BufferedImage image = new BufferedImage(1000, lineHeight * lines.length + size,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("WenQuanYi Zen Hei", Font.PLAIN, size));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 20, lineHeight * (i + 1));
        }
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Runs the main looper until the condition holds, failing after 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
