/*
 * Groups two source-retention annotations, which are dropped after compilation, and three empty
 * marker interfaces inside one holder class.
 */
package com.torteren.batman.lib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Contracts {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {} // 注解

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTag {}

    public interface Callback {} // 接口

    public interface Observer {}

    public interface Action {}
}
