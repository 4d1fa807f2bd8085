package watch.cartoon.hd.adapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the website stand-in on the sample data, once, and idles the main looper until a list
 * has filled.
 */
public class Site {
    public static void start() throws Exception {
        if (up())
            return;
        Process site = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/CartoonSite.java",
                "stubs/cartoons.txt").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
        for (int i = 0; i < 300 && !up(); i++)
            Thread.sleep(100);
    }

    static boolean up() {
        try (Socket socket = new Socket("localhost", 8080)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done.getAsBoolean());
    }
}
