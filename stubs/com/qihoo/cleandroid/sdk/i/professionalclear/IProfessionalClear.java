/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) chat-app cleaner: lists the media folders of the
 * known chat apps on the shared storage, one category per folder, and deletes what is picked. Blocking calls.
 */
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.List;

public interface IProfessionalClear {
    List<ProfessionalApp> getAppList();

    /** The app's media folders with their files; null app = every known app. Blocking. */
    List<ProfessionalCategory> scanApp(ProfessionalApp app);

    /** Deletes the files of the whole categories and the single files; returns the bytes freed. Blocking. */
    long clear(List<ProfessionalCategory> categories, List<ProfessionalInfo> infos);

    void destroy();
}
