/*
 * Keeps one message id given at construction and, on a background thread, passes it to
 * EasyPushRequest.setMessageRead. The project token, device id and application name come from
 * PushUtils at run time, and no result is returned.
 */
package midevo.tasks;

import android.content.Context;
import android.os.AsyncTask;

import midevo.requests.EasyPushRequest;
import midevo.utils.PushUtils;

public class SetMessageReadTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
	private final String messageId;
    public SetMessageReadTask(Context _context, String _messageId) {
        this.context = _context;
        this.messageId = _messageId;

    }

    @Override
    protected Void doInBackground(Void... params) {
    	EasyPushRequest.setMessageRead(context,
                PushUtils.getProjectToken(context),
                PushUtils.getDeviceId(context),
                PushUtils.getApplicationName(context), messageId);
        return null;
    }
}
