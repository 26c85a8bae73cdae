package midevo.events;

import android.app.Notification;

/**
 * The interface On before launch notification
 * Use to inform you of what the notification will be displayed.
 */
public interface OnBeforeLaunchNotification {
	/**
	 * Before notification will be showed.
	 * @param notification - the notification that will be launched
	 */
	void beforeLaunchNotification(Notification notification);
}
