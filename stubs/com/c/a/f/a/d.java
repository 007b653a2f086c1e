// Stand-in for xUtils' @ViewInject: the view id that d_2.m looks up into the annotated field.
package com.c.a.f.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface d {
    int value();
}
