/*
 * Empty interface with no methods; FitnessCenterApi holds a field of this type.
 */
package w.d.a.g.l.fitnesscenter;

public interface FCCallbackHolder {
}
