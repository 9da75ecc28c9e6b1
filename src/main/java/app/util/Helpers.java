/*
 * Static helpers that share no state: string builders that take an initial capacity, appenders
 * that add PointF values to raw ArrayList instances, small float and int arithmetic, and thin
 * wrappers around the u, a_2 and map calls. Here newBuilderWith builds the position extras and
 * store URIs, and appendTwo builds the save folder path.
 */
package app.util;

import a.u.u;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.d.a_2;
import c.e.b.a.f.a.yt1;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Helpers {
    /**
     * Subtracts (a + b) * c from total: a=2, b=3, c=4, total=50 gives 50 - 20 = 30.
     */
    public static float calcRemainder(float a, float b, float c, float total) {
        return total - (a + b) * c;
    }

    /**
     * Adds PointF(x, y) to points and returns sum + increment; the list must accept PointF values.
     */
    public static float addPointAndSum(float x, float y, ArrayList points, float sum, float increment) {
        points.add(new PointF(x, y));
        return sum + increment;
    }

    /**
     * Adds (x1, y1) and then (x2, y2), in that order, and returns minPartFilter + v2.
     */
    public static float addTwoPointsAndSum(float x1, float y1, ArrayList points, float x2, float y2, float minPartFilter, float v2) {
        points.add(new PointF(x1, y1));
        points.add(new PointF(x2, y2));
        return minPartFilter + v2;
    }

    /**
     * Multiplies before dividing, so size 10, num 3, den 4, offset 1 gives 30 / 4 + 1 = 8. A zero
     * den throws ArithmeticException, and a large size * num can overflow int.
     */
    public static int scaleAndOffset(int size, int num, int den, int offset) {
        return size * num / den + offset;
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 2) returns 6.
     */
    public static int lengthPlus(String s, int offset) {
        return String.valueOf(s).length() + offset;
    }

    /**
     * Passes s and e to u.c, then returns a new RemoteException that carries neither, leaving any
     * throw to the caller.
     */
    public static RemoteException logRemoteException(String s, Throwable e) {
        u.c(s, e);
        return new RemoteException();
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not read from it
     * afterwards.
     */
    public static a_2 readBinderInterface(Parcel parcel) {
        a_2 result = a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * expectedLen only sizes the builder's first buffer and the result still grows past it, so (2,
     * "id=", 7) gives "id=7". A negative expectedLen throws NegativeArraySizeException.
     */
    public static String buildStringInt(int expectedLen, String prefix, int value) {
        return new StringBuilder(expectedLen)
            .append(prefix)
            .append(value)
            .toString();
    }

    /**
     * Joins prefix, value and maxVal in that order, so (0, "a", 1, "b") gives "a1b".
     */
    public static String buildStringIntStr(int expectedLen, String prefix, int value, String maxVal) {
        return new StringBuilder(expectedLen)
            .append(prefix)
            .append(value)
            .append(maxVal)
            .toString();
    }

    /**
     * The order is prefix, value, minVal, maxVal, so ("n", 1, "..", 9) gives "n1..9".
     */
    public static String buildStringIntStrInt(int expectedLen, String prefix, int value, String minVal, int maxVal) {
        return new StringBuilder(expectedLen)
            .append(prefix)
            .append(value)
            .append(minVal)
            .append(maxVal)
            .toString();
    }

    public static String buildStringTwo(int expectedLen, String prefix, String message) {
        return new StringBuilder(expectedLen)
            .append(prefix)
            .append(message)
            .toString();
    }

    public static String buildStringThree(int expectedLength, String prefix, String message, String suffix) {
        return new StringBuilder(expectedLength)
            .append(prefix)
            .append(message)
            .append(suffix)
            .toString();
    }

    public static String buildStringFour(int len, String a1, String a2, String a3, String a4) {
        return new StringBuilder(len)
            .append(a1)
            .append(a2)
            .append(a3)
            .append(a4)
            .toString();
    }

    /**
     * Appends a space, the view's own text, then its adapter, layout manager and context, each
     * after a label, and returns the builder's full text.
     */
    public static String appendExceptionLabel(RecyclerView e, StringBuilder b) {
        return b.append(" " + e + ", adapter:" + e.getAdapter() + ", layout:" + e.getLayoutManager() + ", context:" + e.getContext())
            .toString();
    }

    /**
     * A null uri appears as the text null.
     */
    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment f, String suffix) {
        return prefix + f + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Appends to the given builder, so a reused one keeps its earlier text; appendTwo(new
     * StringBuilder(), "/d", "/Images/") gives "/d/Images/".
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String c) {
        sb.append(parser.getPositionDescription());
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending; position 3 appended
     * after "" becomes "3".
     */
    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    public static void addPoint(float x, float y, ArrayList points) {
        points.add(new PointF(x, y));
    }

    /**
     * Passes key and value, then checked and assetPath, to u.b before putting entry under s. A
     * repeated s replaces its value but keeps its first insertion position in the LinkedHashMap.
     */
    public static void putChecked(String key, String value, yt1 checked, String assetPath, LinkedHashMap map, String s, yt1 entry) {
        u.b(key, value);
        u.b(checked, assetPath);
        map.put(s, entry);
    }

    /**
     * Joins the same four strings as buildStringFour, but returns the builder itself instead of
     * its text.
     */
    public static StringBuilder buildBuilderFour(int expectedLength, String a, String b, String version, String version1) {
        return new StringBuilder(expectedLength)
            .append(a)
            .append(b)
            .append(version)
            .append(version1);
    }

    public static void addTwoPoints(float f1, float y1, ArrayList points, float f2, float v) {
        points.add(new PointF(f1, y1));
        points.add(new PointF(f2, v));
    }

    /**
     * Only the first point is added to points; the second is built from rotHeight and yOffset and
     * returned without being added.
     */
    public static PointF addPointReturnPoint(float rotWidth, float xOffset, ArrayList points, float rotHeight, float yOffset) {
        points.add(new PointF(rotWidth, xOffset));
        PointF first3 = new PointF(rotHeight, yOffset);
        return first3;
    }
}
