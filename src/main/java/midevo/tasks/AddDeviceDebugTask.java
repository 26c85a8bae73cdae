/*
 * Runs EasyPushRequest.addDeviceDebug on an AsyncTask background thread. It reads the project
 * token, device id and application name from PushUtils only when the task executes, and gives no
 * result to the caller.
 */
package midevo.tasks;

import android.content.Context;
import android.os.AsyncTask;

import midevo.requests.EasyPushRequest;
import midevo.utils.PushUtils;

public class AddDeviceDebugTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public AddDeviceDebugTask(Context _context) {
        this.context = _context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EasyPushRequest.addDeviceDebug(context,
                PushUtils.getProjectToken(context),
                PushUtils.getDeviceId(context),
                PushUtils.getApplicationName(context));
        return null;
    }
}
