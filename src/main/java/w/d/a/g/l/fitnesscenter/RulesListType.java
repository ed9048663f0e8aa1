/*
 * TypeToken that captures List<FCRulesDO> for RulesCallback's list event; the argument is not
 * used.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class RulesListType extends TypeToken<List<FCRulesDO>> {
    public RulesListType(RulesCallback callback) {
    }
}
