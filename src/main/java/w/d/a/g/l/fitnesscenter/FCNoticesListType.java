/*
 * TypeToken that captures List<FCNoticesDO> so NoticesCallback can post a typed list event; the
 * argument is ignored.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class FCNoticesListType extends TypeToken<List<FCNoticesDO>> {
    public FCNoticesListType(NoticesCallback callback) {
    }
}
