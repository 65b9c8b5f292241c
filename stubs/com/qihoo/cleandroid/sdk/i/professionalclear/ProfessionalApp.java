/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) chat-app entry: an app whose media folders it knows. */
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalApp {
    public final String packageName;
    /** The app's folder under the shared storage (e.g. "WhatsApp"). */
    public final String folderName;

    public ProfessionalApp(String packageName, String folderName) {
        this.packageName = packageName;
        this.folderName = folderName;
    }
}
