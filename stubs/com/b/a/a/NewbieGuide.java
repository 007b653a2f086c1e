// Stand-in for NewbieGuide's entry point: with(activity) starts a guide's builder.
package com.b.a.a;

import android.app.Activity;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static a_2 with(Activity activity) {
        return a_2.j(activity);
    }
}
