/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) module settings. */
package com.qihoo.cleandroid.sdk.i;

public interface IClearModule {
    void setOption(String key, String value);

    String getSdkVersionName();
}
