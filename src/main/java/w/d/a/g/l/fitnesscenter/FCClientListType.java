/*
 * Gson TypeToken subclass that captures List<FCClientDO>, so getType() keeps the element type; the
 * callback argument is ignored.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FCClientListType extends TypeToken<List<FCClientDO>> {
    public FCClientListType(ClientTransformationCallback callback) {
    }
}
