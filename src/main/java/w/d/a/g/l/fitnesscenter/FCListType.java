/*
 * TypeToken that captures List<FCListDO> for FCListCallback's list event; its constructor argument
 * is unused.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCListDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FCListType extends TypeToken<List<FCListDO>> {
    public FCListType(FCListCallback callback) {
    }
}
