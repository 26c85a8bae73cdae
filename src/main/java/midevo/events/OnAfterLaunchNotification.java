package midevo.events;

import android.app.Notification;

/**
 * The interface On after launch notification
 * Use to inform you of the fact that launched the notification.
 */
public interface OnAfterLaunchNotification {
	/**
	 * Gets notification launched.
	 * @param notification - the notification that is launched
	 */
	void afterLaunchNotification(Notification notification);
}
