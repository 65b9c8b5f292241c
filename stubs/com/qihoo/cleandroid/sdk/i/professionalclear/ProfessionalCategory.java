/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) chat-app category: one media folder. */
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;

public class ProfessionalCategory {
    /** Files are picked one by one. */
    public static final int CLEAR_PER_FILE = 1;
    /** The folder is cleared whole. */
    public static final int CLEAR_WHOLE = 2;

    public int clearType;
    public boolean isSelected;
    public long size;
    public String desc;
    /** The folder. */
    public String path;
    public ArrayList<ProfessionalInfo> professionalInfoList = new ArrayList<>();
}
