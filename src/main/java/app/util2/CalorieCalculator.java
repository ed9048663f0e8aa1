/*
 * Stateless static helpers in an abstract class with no fields, so calls share no state and need
 * no order. They fall into groups: reading, trimming and case-insensitively comparing text from
 * EditText, Spinner and TextView widgets; assembling strings and StringBuilders from mixed values;
 * filling SparseArrays with lists or pairs; logging and error reporting through Log, Logger and
 * AppUtils; and small int and float arithmetic. No method calls another. Several mutate a
 * StringBuilder, list, SparseArray or ByteBuffer passed in by the caller, so the caller owns and
 * sees those side effects.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.OTMeasurementActivity;

import core.events.Event;
import core.logging.AppLogger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import common.codec.ReleasableTransform;

import app.events.EventDispatcher;
import app.input.InputSource;
import app.parser.ValueReader;
import app.parser.ValueType;
import app.text.TextConsumer;
import app.util.AppUtils;
import app.util.Logger;
import com.google.android.gms.common.internal.Preconditions;

public abstract class CalorieCalculator {
    /**
     * Trims surrounding whitespace first, so " 2.5 " parses to 2.5; empty or non-numeric text
     * throws NumberFormatException, which callers must handle.
     */
    public static double parseDouble(EditText editText) {
        return Double.parseDouble(editText.getText().toString().trim());
    }
    /**
     * Returns the sum without writing it back, so the input layout keeps its old value.
     */
    public static double addToValue(CustomInputLayout inputLayout, double amount) {
        return inputLayout.getDoubleValue() + amount;
    }

    /**
     * Shifts by origin, scales, then adds offset: value 5, origin 2, scale 3, offset 1 gives (5 -
     * 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number without
     * error.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Both the addition and the multiplication wrap on overflow; a null str throws
     * NullPointerException.
     */
    public static int hashWithOffset(String str, int offset, int multiplier) {
        return (str.hashCode() + offset) * multiplier;
    }

    /**
     * The single string extra is stored under key; the started component reads it back with
     * getStringExtra(key).
     */
    public static Intent createIntent(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * parent only supplies the context for the inflater; the view is inflated against root, which
     * may differ from parent, and attached to it only when attachToRoot is true.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    // Child counted from the end: offset is added to the child count.
    public static View childAtOffset(NestedScrollView nestedScrollView, int offset) {
        // With three children, offset -1 gives index 2, the last child; an offset of zero or more
        // points past the end.
        return nestedScrollView.getChildAt(nestedScrollView.getChildCount() + offset);
    }

    public static Object readValue(ValueType type, InputSource input) throws IOException {
        return new ValueReader(type).read(input);
    }

    /**
     * capacity only sizes the builder's initial buffer, so the text is the same whatever value is
     * passed: "id" and 7 give "id7".
     */
    public static String buildString(int capacity, String str, int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }

    /**
     * For example "size", 3, "x", 4 gives "size3x4".
     */
    public static String buildString(int capacity, String str, int first, String separator, int second) {
        return new StringBuilder(capacity).append(str).append(first).append(separator).append(second).toString();
    }

    public static String buildString(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String buildString(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String formatText(EditText editText, OTMeasurementActivity activity) {
        return activity.formatValue(editText.getText().toString());
    }

    /**
     * Appends to the caller's builder, so sb keeps the label afterwards, and returns a snapshot of
     * its whole contents.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * The char is appended as a character: "ab" and 'c' give "abc", not a numeric code.
     */
    public static String concat(String str, char suffix) {
        return str + suffix;
    }

    public static String concat(String str, int value) {
        return str + value;
    }

    public static String concat(String str, int value, String suffix) {
        return str + value + suffix;
    }

    public static String concat(String str, int first, String separator, int second) {
        return str + first + separator + second;
    }

    public static String concat(String str, long value) {
        return str + value;
    }

    public static String concat(String str, long value, String suffix) {
        return str + value + suffix;
    }

    public static String concat(String str, Uri uri) {
        return str + uri;
    }

    public static String concat(String str, Fragment fragment, String suffix) {
        return str + fragment + suffix;
    }

    public static String concat(String str, AppLogger appLogger) {
        return str + appLogger;
    }

    public static String concat(String str, Class<?> cls) {
        return str + cls;
    }

    /**
     * A null obj appears as the text "null", as it does in every concat overload.
     */
    public static String concat(String str, Object obj) {
        return str + obj;
    }

    public static String concat(String str, String suffix) {
        return str + suffix;
    }

    public static String concat(String str, String middle, String suffix) {
        return str + middle + suffix;
    }

    /**
     * The caller's builder itself grows, so repeated calls with the same sb carry earlier values
     * into the returned string.
     */
    public static String appendAndGet(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndGet(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndGet(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /**
     * getPositionDescription reports where the parser currently stands, so the message points at
     * the spot reached when this is called.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * The event goes through the shared EventDispatcher singleton before the builder is created,
     * so dispatch happens even if the builder is never used.
     */
    public static StringBuilder dispatchAndCreateBuilder(Event event, String str) {
        EventDispatcher.getInstance().dispatch(event);
        return new StringBuilder(str);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilder(String str, int first, String separator, int second, String suffix) {
        return new StringBuilder().append(str).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Fills the list passed in, then returns a new empty ArrayList rather than that list; callers
     * who need the added string must keep their own reference.
     */
    public static ArrayList addStringAndCreateList(Context context, int resId, ArrayList arrayList) {
        arrayList.add(context.getResources().getString(resId));
        return new ArrayList();
    }

    /**
     * The message is built even when condition is true; when it is false,
     * Preconditions.checkArgument throws IllegalArgumentException carrying message followed by
     * value.
     */
    public static void checkCondition(int capacity, String message, int value, boolean condition) {
        Preconditions.checkArgument(condition, new StringBuilder(capacity).append(message).append(value).toString());
    }

    /**
     * The two contexts have separate roles: context resolves colorRes to a color int, while target
     * is the one the toast is shown on.
     */
    public static void showColoredToast(Context context, int colorRes, Context target, String message, int duration) {
        AppUtils.showColoredToast(target, message, duration, context.getResources().getColor(colorRes));
    }

    public static void reportError(Context context, String message) {
        // The runtime class name of context, such as a concrete activity subclass, is passed as
        // the error's source.
        AppUtils.reportApiError(message, context.getClass().getName());
    }

    public static void reportError(Context context, String message, Throwable th) {
        AppUtils.reportApiError(message, context.getClass().getName());
        // Only the throwable's localized message is logged, not its stack trace, and that message
        // may be null.
        Logger.logError(th.getLocalizedMessage());
    }

    /**
     * Puts run in order, so when keys coincide the later entry replaces the earlier one; second
     * and third are wrapped in immutable one-element lists.
     */
    public static void putEntries(SparseArray sparseArray, int key, List list, String second, int secondKey, String third, int thirdKey) {
        sparseArray.put(key, list);
        sparseArray.put(secondKey, Collections.singletonList(second));
        sparseArray.put(thirdKey, Collections.singletonList(third));
    }

    public static void logException(Exception exc, StringBuilder sb) {
        sb.append(exc.getLocalizedMessage());
        Logger.logError(sb.toString());
    }

    /**
     * The same order rule applies: when firstKey equals fourthKey, only the list holding fourth
     * remains under that key.
     */
    public static void putSingletons(String first, SparseArray sparseArray, int firstKey, String second, int secondKey, String third, int thirdKey, String fourth, int fourthKey) {
        sparseArray.put(firstKey, Collections.singletonList(first));
        sparseArray.put(secondKey, Collections.singletonList(second));
        sparseArray.put(thirdKey, Collections.singletonList(third));
        sparseArray.put(fourthKey, Collections.singletonList(fourth));
    }

    public static void putPair(String first, String second, SparseArray sparseArray, int key) {
        // The pair is stored as first then second under key, replacing any earlier value at that
        // key.
        sparseArray.put(key, new Pair(first, second));
    }

    public static void sendConcatenated(String str, String suffix, TextConsumer consumer) {
        consumer.accept(str + suffix);
    }

    public static void putEncoded(String str, ByteBuffer byteBuffer, byte value) {
        // Writes the encoded form of str, then the single byte value, at the buffer's position and
        // advances it; a buffer without enough room throws BufferOverflowException.
        byteBuffer.put(ReleasableTransform.encode(str));
        byteBuffer.put(value);
    }

    public static void appendValues(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * The list receives the builder's whole contents, any existing prefix plus the formatted
     * number, and sb keeps the number afterwards.
     */
    public static void addFormatted(DecimalFormat decimalFormat, double value, StringBuilder sb, ArrayList arrayList) {
        sb.append(decimalFormat.format(value));
        arrayList.add(sb.toString());
    }

    /**
     * Compares the raw text, so " Yes" differs from "yes"; trimmedTextEqualsIgnoreCase is the
     * trimmed form.
     */
    public static boolean textEqualsIgnoreCase(EditText editText, String str) {
        return editText.getText().toString().equalsIgnoreCase(str);
    }

    public static boolean selectionEqualsIgnoreCase(Spinner spinner, String str) {
        // getSelectedItem returns null when nothing is selected, and toString then throws
        // NullPointerException.
        return spinner.getSelectedItem().toString().equalsIgnoreCase(str);
    }

    public static boolean viewTextEqualsIgnoreCase(TextView textView, String str) {
        return textView.getText().toString().equalsIgnoreCase(str);
    }

    public static int mulDivAdd(int value, int multiplier, int divisor, int addend) {
        // Multiplies before dividing, and the division truncates: value 7, multiplier 3, divisor
        // 2, addend 1 gives 21 / 2 = 10, plus 1 = 11. A divisor of zero throws
        // ArithmeticException.
        return ((value * multiplier) / divisor) + addend;
    }

    public static int childHeightAtOffset(NestedScrollView nestedScrollView, int offset) {
        // Uses the same index rule as childAtOffset; an out-of-range index gives a null child and
        // a NullPointerException, and the height is 0 until the child has been measured.
        return nestedScrollView.getChildAt(nestedScrollView.getChildCount() + offset).getMeasuredHeight();
    }

    public static int lengthPlus(String str, int extra) {
        // String.valueOf turns a null str into "null", so null with extra 2 gives 4 + 2 = 6
        // instead of throwing.
        return String.valueOf(str).length() + extra;
    }

    public static String trimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static StringBuilder newBuilder(String str, int value, String suffix) {
        return new StringBuilder().append(str).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String str, long value, String suffix) {
        return new StringBuilder().append(str).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String str, String suffix) {
        return new StringBuilder().append(str).append(suffix);
    }

    public static StringBuilder newBuilder(String str, String middle, String suffix) {
        return new StringBuilder().append(str).append(middle).append(suffix);
    }

    public static void addString(Context context, int resId, ArrayList arrayList) {
        arrayList.add(context.getResources().getString(resId));
    }

    public static boolean trimmedTextEqualsIgnoreCase(EditText editText, String str) {
        return editText.getText().toString().trim().equalsIgnoreCase(str);
    }

    public static int trimmedLength(EditText editText) {
        return editText.getText().toString().trim().length();
    }

    public static void logWarning(String message, int value, String tag) {
        // The tag comes last, unlike Log.w, and message and value are joined without a separator.
        Log.w(tag, message + value);
    }

    public static void logWarning(String message, String detail, String tag) {
        Log.w(tag, message + detail);
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Whitespace-only text counts as empty here but not in isEmpty: "  " gives true here and false
     * there.
     */
    public static boolean isTrimmedEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
