/*
 * Tests the background tasks against a local HttpServer on the port of easypush_url. The server
 * records each request as "<path> <body>" in a queue and answers with the current status. setUp
 * seeds device id "d", token "t", registration "r" and production mode true, so each test can
 * compare the exact body. A test runs a task, waits for it, then takes the next recorded call. The
 * settings test edits the token and expects a new registration, and the last test checks that an
 * error status and a stopped server are only logged.
 */
package midevo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.*;
import android.provider.Settings;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import eu.easypush.midevo.R;
import midevo.preferences.EasypushPreferences;
import midevo.tasks.*;
import midevo.utils.PushConstants;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static final String APP = "&applicationName=eu.easypush.midevo";
    /**
     * The server threads fill this queue and the test thread reads it; poll with a timeout makes a
     * missing call fail the test instead of hanging it.
     */
    final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * This field is volatile because the server's handler thread reads it while a test changes it.
     */
    volatile int status = 200;
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(URI.create(context.getString(R.string.easypush_url)).getPort()), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("project_token", "t")
                .putString("registration_id", "r").putBoolean("production_mode", true).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void assertSends(String call, String fields, AsyncTask<Void, Void, Void> task) throws Exception {
        // The handler queues a call before answering, so once the task has finished, its call is
        // already in the queue.
        task.execute().get(10, SECONDS);
        // Every call starts with projectToken and deviceId; fields is the rest, for example APP +
        // "&messageId=m".
        assertEquals("/" + call + " projectToken=t&deviceId=d" + fields, calls.poll(10, SECONDS));
    }

    @Test
    public void settingsScreenShowsSettingsAndAnEditSendsTheRegistration() throws Exception {
        EditTextPreference token = (EditTextPreference) Robolectric.setupActivity(EasypushPreferences.class).findPreference("project_token");
        assertEquals("t", token.getText());
        token.setText("t2");
        // The new text "t2" is sent even though the test starts no task itself.
        assertEquals("/addDeviceProject projectToken=t2&deviceId=d&registrationId=r" + APP + "&productionMode=true", calls.poll(10, SECONDS));
    }

    @Test
    public void addDeviceProject() throws Exception {
        assertSends("addDeviceProject", "&registrationId=r" + APP + "&productionMode=true", new AddDeviceProjectTask(context));
    }

    @Test
    public void removeDeviceProject() throws Exception {
        assertSends("removeDeviceProject", "&registrationId=r" + APP, new RemoveDeviceProjectTask(context));
    }

    @Test
    public void addDeviceDebug() throws Exception {
        assertSends("addDeviceDebug", APP, new AddDeviceDebugTask(context));
    }

    @Test
    public void removeDeviceDebug() throws Exception {
        assertSends("removeDeviceDebug", APP, new RemoveDeviceDebugTask(context));
    }

    @Test
    public void setMessageReceived() throws Exception {
        assertSends("setMessageReceived", APP + "&messageId=m", new SetMessageReceivedTask(context, "m"));
    }

    @Test
    public void setMessageRead() throws Exception {
        assertSends("setMessageRead", APP + "&messageId=m", new SetMessageReadTask(context, "m"));
    }

    @Test
    public void aRefusedCallAndAnUnreachableServerAreLoggedAndTheTaskCompletes() throws Exception {
        status = 500;
        new AddDeviceDebugTask(context).execute().get(10, SECONDS);
        // With the server stopped, the next connection fails, so the second log entry is the
        // failure message.
        server.stop(0);
        new RemoveDeviceDebugTask(context).execute().get(10, SECONDS);
        // Indexes 0 and 1 hold only if nothing else logged under the tag earlier in this test.
        assertEquals("addDeviceDebug answered 500", ShadowLog.getLogsForTag(PushConstants.TAG).get(0).msg);
        assertEquals("removeDeviceDebug failed", ShadowLog.getLogsForTag(PushConstants.TAG).get(1).msg);
    }
}
