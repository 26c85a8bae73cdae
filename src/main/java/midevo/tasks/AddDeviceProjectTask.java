/*
 * Calls EasyPushRequest.addDeviceProject off the main thread with the project token, device id,
 * registration id, application name and production-mode flag. These are fetched from PushUtils
 * when doInBackground runs, not at construction. It returns null and posts no result.
 */
package midevo.tasks;

import android.content.Context;
import android.os.AsyncTask;

import midevo.requests.EasyPushRequest;
import midevo.utils.PushUtils;

public class AddDeviceProjectTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public AddDeviceProjectTask(Context _context) {
        this.context = _context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EasyPushRequest.addDeviceProject(context,
                PushUtils.getProjectToken(context),
                PushUtils.getDeviceId(context),
                PushUtils.getRegistrationId(context),
                PushUtils.getApplicationName(context),
                PushUtils.isProductionMode(context));
        return null;
    }
}
