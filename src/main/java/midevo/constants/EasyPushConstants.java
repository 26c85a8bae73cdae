/*
 * Declares string constants named as message, type, read-id and received-id keys, plus a TAG.
 */
package midevo.constants;

public interface EasyPushConstants {
    static final String EZ_MESSAGE = "EasyPushMessage";
    static final String EZ_MESSAGE_TYPE = "EZType";

    static final String EZ_MESSAGE_READ_ID = "EZMesId";
    static final String EZ_MESSAGE_RECEIVED_ID = "EZRecId";

    static final String TAG = "EasyPush Library";
}
