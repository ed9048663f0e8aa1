/*
 * Abstract type without members; ResponseBundler's constructor takes it as its parameter type.
 */
package app.parcel;

public abstract class ResultBase {
}
