/*
 * Declares an empty singleton object with no members or state.
 */
package com.torteren.batman.app.push

object PushHolder
