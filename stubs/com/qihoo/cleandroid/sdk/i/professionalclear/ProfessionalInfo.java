/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) chat-app file entry. */
package com.qihoo.cleandroid.sdk.i.professionalclear;

public class ProfessionalInfo {
    public String path;
    public long size;
    public boolean isSelected;

    public ProfessionalInfo(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
