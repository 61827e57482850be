// Stand-in for AndroidEventBus's (org.simple.eventbus) @Subscriber, as this app uses it: marks a
// one-parameter method that EventBus (see EventBus.java) calls with each event posted under its
// tag whose class fits the parameter.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
