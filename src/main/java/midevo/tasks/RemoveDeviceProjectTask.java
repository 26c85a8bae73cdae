/*
 * Calls EasyPushRequest.removeDeviceProject on a background thread with the project token, device
 * id, registration id and application name from PushUtils. Unlike AddDeviceProjectTask, it passes
 * no production-mode flag, and it returns null.
 */
package midevo.tasks;

import android.content.Context;
import android.os.AsyncTask;

import midevo.requests.EasyPushRequest;
import midevo.utils.PushUtils;

public class RemoveDeviceProjectTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public RemoveDeviceProjectTask(Context _context) {
        this.context = _context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EasyPushRequest.removeDeviceProject(context,
                PushUtils.getProjectToken(context),
                PushUtils.getDeviceId(context),
                PushUtils.getRegistrationId(context),
                PushUtils.getApplicationName(context));
        return null;
    }
}
