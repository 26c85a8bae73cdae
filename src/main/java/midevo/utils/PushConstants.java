/*
 * Declares one TAG string, spelled differently from EasyPushConstants.TAG.
 */
package midevo.utils;

public interface PushConstants {

    public static final String TAG = "EasyPush_Library";
}
