/*
 * Constructed from a ResultBase, which it does not keep; it has no fields or methods.
 */
package app.parcel;

public final class ResponseBundler {
    public ResponseBundler(ResultBase result) {
    }
}
