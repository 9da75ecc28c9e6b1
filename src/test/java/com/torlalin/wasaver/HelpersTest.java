/*
 * Pins the outputs of Helpers' builders to the worked examples in their comments. The first test
 * covers the number and string builders. It checks that appendTwo returns the text and also leaves
 * it in the builder passed in, and that the exception label reads a real RecyclerView's parts. The
 * second checks which points the point builders store and in what order. The third checks that
 * putChecked changes nothing when a value is null.
 */
package com.torlalin.wasaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Helpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Helpers' public builders, checked against the examples and promises in their comments. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void numberAndStringBuildersFollowTheirComments() {
        // Expected values taken as stated in the helpers' comments: 70 for (10, 5, 2, 100) and 11
        // for (7, 3, 2, 1).
        assertEquals(70f, Helpers.calcRemainder(10, 5, 2, 100), 0f);
        assertEquals(11, Helpers.scaleAndOffset(7, 3, 2, 1));
        // A null string still yields 4 here.
        assertEquals(4, Helpers.lengthPlus(null, 0));
        assertEquals("n=7", Helpers.buildStringInt(0, "n=", 7));
        assertEquals("n=7 of 9", Helpers.buildStringIntStrInt(1, "n=", 7, " of ", 9));
        assertEquals("abcd", Helpers.buildStringFour(2, "a", "b", "c", "d"));
        assertEquals("abcd!", Helpers.buildBuilderFour(0, "a", "b", "c", "d").append("!").toString());
        StringBuilder kept = new StringBuilder("x");
        assertEquals("xab", Helpers.appendTwo(kept, "a", "b"));
        // appendTwo works on the builder it is given rather than a copy, so "x" now holds "xab".
        assertEquals("xab", kept.toString());
        assertEquals("market://id", Helpers.newBuilderWith("market://").append("id").toString());

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // No adapter is set, so the label shows "adapter:null" while the layout manager and
        // context appear through their toString.
        String label = Helpers.appendExceptionLabel(list, new StringBuilder("Broken:"));
        assertEquals("Broken: " + list + ", adapter:null, layout:" + list.getLayoutManager() + ", context:" + list.getContext(), label);
    }

    @Test
    public void pointBuildersAddInOrderAndTheLastKeepsOnlyTheFirstPoint() {
        List<PointF> points = new ArrayList<>();
        // The raw ArrayList casts match the helpers' parameter types; this call stores two points
        // and returns 7.
        assertEquals(7f, Helpers.addTwoPointsAndSum(1, 2, (ArrayList) points, 3, 4, 5, 2), 0f);
        // This second call stores only (5, 6) and returns (7, 8) without storing it, giving three
        // entries in all.
        PointF second = Helpers.addPointReturnPoint(5, 6, (ArrayList) points, 7, 8);

        assertEquals(3, points.size());
        assertEquals(new PointF(3, 4), points.get(1));
        assertEquals(new PointF(5, 6), points.get(2));
        assertEquals(new PointF(7, 8), second);
    }

    @Test
    public void putCheckedLeavesTheMapAloneWhenAValueIsNull() {
        LinkedHashMap map = new LinkedHashMap();
        try {
            // A null third argument throws NullPointerException before anything is put, so the map
            // stays empty.
            Helpers.putChecked("key", "value", null, "asset", map, "s", null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(map.isEmpty());
        }
        // With a non-null third argument, the same call adds exactly one entry.
        Helpers.putChecked("key", "value", new c.e.b.a.f.a.yt1(), "asset", map, "s", null);
        assertEquals(1, map.size());
    }
}
