/*
 * Mirrors AddDeviceDebugTask but calls EasyPushRequest.removeDeviceDebug, passing the project
 * token, device id and application name read from PushUtils inside doInBackground. Nothing is
 * returned, so callers learn no outcome.
 */
package midevo.tasks;

import android.content.Context;
import android.os.AsyncTask;

import midevo.requests.EasyPushRequest;
import midevo.utils.PushUtils;

public class RemoveDeviceDebugTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public RemoveDeviceDebugTask(Context _context) {
        this.context = _context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EasyPushRequest.removeDeviceDebug(context,
                PushUtils.getProjectToken(context),
                PushUtils.getDeviceId(context),
                PushUtils.getApplicationName(context));
        return null;
    }
}
