// Stand-in for JPTabBar's @Titles (com.jpeng:JPTabBar), which is not served: a small stand-in written
// from the app's calls. Marks the host Activity's static String[] with the tab titles.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Titles {
}
