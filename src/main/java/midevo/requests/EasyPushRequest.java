/*
 * Sends each push back end call as a form-encoded HTTP POST to the easypush_url string resource
 * followed by the call's name. The six public methods only name the call and pair field names with
 * values. The shared post helper drops pairs whose value is null, URL-encodes the rest as UTF-8,
 * sends the body and logs the answer. Network errors are logged rather than thrown, and the call
 * blocks the calling thread until the back end answers.
 */
package midevo.requests;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import eu.easypush.midevo.R;

import midevo.utils.PushConstants;

/**
 * Calls of the push back end: each is one form POST to R.string.easypush_url plus the call's name.
 */
public class EasyPushRequest {

    public static void addDeviceProject(Context context, String projectToken, String deviceId,
            String registrationId, String applicationName, boolean productionMode) {
        // The order of the pairs is the order of the fields in the body, and "" + productionMode
        // turns the flag into "true" or "false".
        post(context, "addDeviceProject", "projectToken", projectToken, "deviceId", deviceId, "registrationId",
                registrationId, "applicationName", applicationName, "productionMode", "" + productionMode);
    }

    public static void removeDeviceProject(Context context, String projectToken, String deviceId,
            String registrationId, String applicationName) {
        post(context, "removeDeviceProject", "projectToken", projectToken, "deviceId", deviceId,
                "registrationId", registrationId, "applicationName", applicationName);
    }

    public static void addDeviceDebug(Context context, String projectToken, String deviceId, String applicationName) {
        post(context, "addDeviceDebug", "projectToken", projectToken, "deviceId", deviceId, "applicationName", applicationName);
    }

    public static void removeDeviceDebug(Context context, String projectToken, String deviceId, String applicationName) {
        post(context, "removeDeviceDebug", "projectToken", projectToken, "deviceId", deviceId, "applicationName", applicationName);
    }

    public static void setMessageRead(Context context, String projectToken, String deviceId, String applicationName, String messageId) {
        post(context, "setMessageRead", "projectToken", projectToken, "deviceId", deviceId,
                "applicationName", applicationName, "messageId", messageId);
    }

    public static void setMessageReceived(Context context, String projectToken, String deviceId, String applicationName, String messageId) {
        post(context, "setMessageReceived", "projectToken", projectToken, "deviceId", deviceId,
                "applicationName", applicationName, "messageId", messageId);
    }

    /** Posts the pairs that have a value and logs the status or the failure. */
    private static void post(Context context, String method, String... fields) {
        try {
            String body = "";
            // fields holds name, value pairs, so index i is a name and i + 1 its value.
            for (int i = 0; i < fields.length; i += 2) {
                // Each kept pair gets a leading "&" and only the value is encoded; for example,
                // token "t", device "d" and a null name give "&projectToken=t&deviceId=d".
                if (fields[i + 1] != null) body += "&" + fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8");
            }
            // The call name is appended directly to the URL, and the tests expect the request path
            // "/<call>".
            HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.easypush_url) + method).openConnection();
            connection.setDoOutput(true);
            // substring(1) removes the "&" put before the first kept pair.
            connection.getOutputStream().write(body.substring(1).getBytes("UTF-8"));
            // Reading the response code completes the request; an error status such as 500 is
            // logged the same way as success.
            Log.i(PushConstants.TAG, method + " answered " + connection.getResponseCode());
        } catch (IOException e) {
            // An unreachable server ends here, so the caller carries on as if the call had been
            // made.
            Log.e(PushConstants.TAG, method + " failed", e);
        }
    }
}
