/*
 * TypeToken that captures List<FCCustomerSubscriptionDO> so SubscriptionsCallback can post a typed
 * list event; the argument is ignored.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.FCCustomerSubscriptionDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class SubscriptionListType extends TypeToken<List<FCCustomerSubscriptionDO>> {
    public SubscriptionListType(SubscriptionsCallback callback) {
    }
}
