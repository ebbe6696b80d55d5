package today.radiokhmer.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Runs the API stand-in (stubs/api/server.py) on a free port of this machine for the whole test
 * run and points the app at it; also waits on the main looper for answers to arrive.
 */
public final class ApiStandIn {

    private static final String PROPERTY = "radiokhmer.api.url";
    private static final String DATA = "stubs/api/data.json";
    private static Process sProcess;
    private static int sPort;

    private ApiStandIn() {
    }

    /**
     * Starts the stand-in once per JVM. Retrofit posts its callbacks to the main looper only on
     * Android's VM, so the host is made to look like one before Retrofit is first used.
     */
    public static synchronized String start() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty(PROPERTY) == null) {
            // Port 0 lets the system pick a free port. The socket is closed so the server can bind
            // that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                sPort = socket.getLocalPort();
            }
            launch(DATA);
            // Set only after the server has answered, so a failed launch leaves it unset and the
            // next start() tries again.
            System.setProperty(PROPERTY, url());
            // Ends the server when the JVM exits, even if no test calls stop().
            Runtime.getRuntime().addShutdownHook(new Thread(ApiStandIn::stop));
        }
        return System.getProperty(PROPERTY);
    }

    public static String url() {
        return System.getProperty(PROPERTY, "http://127.0.0.1:" + sPort + "/");
    }

    private static void launch(String data) throws Exception {
        int port = Integer.parseInt(url().replaceAll(".*:(\\d+)/$", "$1"));
        sProcess = new ProcessBuilder("python3", new File("stubs/api/server.py").getAbsolutePath(), String.valueOf(port), data)
                .redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(sProcess.getInputStream()));
        // Blocks until the server prints its first line. Output that ends before any line means
        // the server exited.
        String line = reader.readLine();
        if (line == null) {
            throw new IllegalStateException("API stand-in did not start");
        }
        // Keeps draining the output so a full pipe never blocks the server.
        Thread drain = new Thread(() -> {
            try {
                while (reader.readLine() != null) {
                    // the stand-in's request log is not needed
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    /**
     * Stops the stand-in, so the next calls fail to connect; restart() brings it back on the same
     * port.
     */
    public static synchronized void stop() {
        if (sProcess != null) {
            sProcess.destroy();
            try {
                // Waits for the exit so the port is free before a relaunch.
                sProcess.waitFor();
            } catch (InterruptedException ignored) {
            }
            sProcess = null;
        }
    }

    public static synchronized void restart() throws Exception {
        stop();
        launch(DATA);
    }

    /**
     * Restarts the stand-in on a copy of its data with one top-level value replaced; restart()
     * goes back to the data as it is.
     */
    public static synchronized void restartWith(String key, String value) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        // Works on a temporary copy so the data file stays unchanged for restart().
        File copy = File.createTempFile("data", ".json");
        copy.deleteOnExit();
        // The value is stored as a JSON string, so "1" stays a string and does not become a
        // number.
        Files.write(copy.toPath(), data.put(key, value).toString().getBytes(StandardCharsets.UTF_8));
        stop();
        launch(copy.getPath());
    }

    /**
     * Runs the main looper until the condition holds, for up to 15 seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked after each idle, so a condition that holds on the pass
            // after the deadline still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // The pause gives network threads time to post their answers to the looper.
            Thread.sleep(20);
        }
    }

    /**
     * The app's managers keep the first activity they were given; each test starts them anew.
     */
    public static void resetManagers() throws Exception {
        for (String name : new String[]{"today.radiokhmer.app.data.DataManager", "today.radiokhmer.app.news.data.NewsManager"}) {
            Field field = Class.forName(name).getDeclaredField("mInstance");
            field.setAccessible(true);
            // mInstance is static, so no object is needed and the first argument is null.
            field.set(null, null);
        }
    }
}
