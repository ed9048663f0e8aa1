/*
 * A Gson TypeToken subclass that captures List<NotificationsDO> at runtime. Its constructor
 * argument is ignored.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NotificationsListType extends TypeToken<List<NotificationsDO>> {
    public NotificationsListType(GenericResponseCallback callback) {
    }
}
