/*
 * Holds no members; the class carries only Kotlin metadata.
 */
package com.torteren.batman.app.tool;

import kotlin.Metadata;

@Metadata
public final class AppToolsKt {
}
