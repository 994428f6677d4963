// Stand-in for JPTabBar's @NorIcons (com.jpeng:JPTabBar), which is not served: a small stand-in written
// from the app's calls. Marks the host Activity's static int[] with the normal tab icons.
package com.jpeng.jptabbar.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NorIcons {
}
