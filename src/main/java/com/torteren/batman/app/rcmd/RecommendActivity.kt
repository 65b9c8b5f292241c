/*
 * Lets code name RecommendONESCANCLEAN as RecommendActivity; both are one type.
 */
package com.torteren.batman.app.rcmd

typealias RecommendActivity = RecommendONESCANCLEAN
