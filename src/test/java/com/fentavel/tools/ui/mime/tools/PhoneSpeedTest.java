/*
 * Builds a fake external storage with two APK files, an unrelated text file and another installed
 * app's cache, then runs the speed-up screen over it. The scan works in the background, so the
 * test polls until the button is enabled, checks the found sizes, presses it and advances
 * main-looper time until the progress reaches 100%. bytes turns the shown size strings back into
 * numbers so the freed total can be compared.
 */
package com.fentavel.tools.ui.mime.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.kathline.library.util.FileSizeUtil;
import com.wyjw.dashizhiyiban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoneSpeedTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static File file(File dir, String path, int size) throws IOException {
        File f = new File(dir, path);
        // Creates missing parent folders so nested paths such as Download/b.APK can be written.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    private static String text(PhoneSpeedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** "1.50MB" back to bytes. */
    private static double bytes(String size) {
        String[] units = {"B", "KB", "MB", "GB"};
        // Units are tried from GB down, since a text such as "1.50KB" also ends with "B"; the
        // index is the power of 1024, so "1.50MB" gives 1.5 × 1024² = 1572864.
        for (int i = units.length - 1; i >= 0; i--) {
            if (size.endsWith(units[i])) {
                return Double.parseDouble(size.substring(0, size.length() - units[i].length())) * Math.pow(1024, i);
            }
        }
        // An unknown unit fails the test.
        throw new AssertionError(size);
    }

    @Test
    public void scanFindsApksAndCachesThenSpeedUpDeletesThem() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File apk1 = file(root, "a.apk", 1000);
        // The upper-case extension still counts, so 1000 + 3000 = 4000 bytes are expected as APKs.
        File apk2 = file(root, "Download/b.APK", 3000);
        File other = file(root, "note.txt", 500);
        // Two getParentFile calls give the app's cache folder, the folder the speed-up must
        // delete.
        File cache = file(root, "Android/data/com.example.other/cache/img/x.tmp", 2048).getParentFile().getParentFile();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.other";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        // The folder name matches a package installed here.
        shadowOf(app.getPackageManager()).installPackage(pkg);

        PhoneSpeedActivity a = Robolectric.setupActivity(PhoneSpeedActivity.class);
        assertEquals("扫描中", text(a, R.id.tv_title));
        assertFalse(a.findViewById(R.id.btn_speed).isEnabled());
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls up to 10 s of real time, draining the looper so the scan result can reach the
        // views.
        while (!a.findViewById(R.id.btn_speed).isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(a.findViewById(R.id.btn_speed).isEnabled());
        assertEquals("已扫描", text(a, R.id.tv_title));
        assertEquals(FileSizeUtil.getFileSize(4000), text(a, R.id.tv_1));
        assertEquals(FileSizeUtil.getFileSize(2048), text(a, R.id.tv_5));
        assertEquals("软件缓存", text(a, R.id.tv_6));

        a.findViewById(R.id.btn_speed).performClick();
        // Deletion happens at the click; the text file, neither an APK nor a cache, survives.
        assertFalse(apk1.exists() || apk2.exists() || cache.exists());
        assertTrue(other.exists());
        assertEquals("正在加速中...", text(a, R.id.tv_speed_tips));
        // Eleven simulated seconds let the progress run to 100%.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("加速清理成功", text(a, R.id.tv_speed_tips2));
        assertEquals("100%", text(a, R.id.tv_progress));
        // freed total = the apks, the processes (tv_3) and the cache
        double freed = bytes(text(a, R.id.tv_3)) + 4000 + 2048;
        // Shown sizes are rounded, so a 0.1 % tolerance is allowed.
        assertEquals(freed, bytes(text(a, R.id.tv_progress2)), freed * 0.001);
    }
}
