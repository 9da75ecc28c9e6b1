package d.a.a;

import android.content.Intent;

/** Stand-in for the about-page item under its short name: a title, b icon, c icon colour, d intent. */
public class c_2 {
    public String a;
    public Integer b;
    public Integer c;
    public Intent d;
}
