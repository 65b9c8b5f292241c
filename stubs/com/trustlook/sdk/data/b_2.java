/* Stand-in for the cloud virus-scan client's (com.trustlook.sdk) scanned-app entry, under the names the app calls. */
package com.trustlook.sdk.data;

public class b_2 {
    /** Package name. */
    public String c;
    /** App label. */
    public String k;
    /** Version name. */
    public String b;
    /** Risk score 0..10 (10 = known bad). */
    public int e;
    /** APK path. */
    public String h = "";
    /** {folder, file name} of the APK. */
    public String[] f;
    /** {kind, virus name} when known bad. */
    public String[] g;
    /** SHA-256 of the APK (or of its signatures when the file can't be read). */
    public String a;
}
