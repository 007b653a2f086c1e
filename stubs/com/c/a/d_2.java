// Stand-in for xUtils' ViewUtils: m(activity) sets the @ContentView layout and fills the @ViewInject fields by view id.
package com.c.a;

import android.app.Activity;
import android.view.View;

import com.c.a.f.a.a_2;
import com.c.a.f.a.d;

import java.lang.reflect.Field;

public final class d_2 {

    private d_2() {
    }

    public static void m(Activity activity) {
        Class<?> type = activity.getClass();
        a_2 contentView = type.getAnnotation(a_2.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        for (Class<?> c = type; c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                d inject = field.getAnnotation(d.class);
                if (inject == null) {
                    continue;
                }
                View view = activity.findViewById(inject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(activity, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }
}
