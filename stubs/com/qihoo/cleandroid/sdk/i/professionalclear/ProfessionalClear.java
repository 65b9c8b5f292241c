/* Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): the chat-app cleaner's work. */
package com.qihoo.cleandroid.sdk.i.professionalclear;

import com.qihoo.cleandroid.sdk.utils.FileWork;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProfessionalClear implements IProfessionalClear {
    private static final List<ProfessionalApp> APPS = Arrays.asList(
            new ProfessionalApp("com.whatsapp", "WhatsApp"),
            new ProfessionalApp("com.whatsapp.w4b", "WhatsApp Business"));

    @Override
    public List<ProfessionalApp> getAppList() {
        return new ArrayList<>(APPS);
    }

    @Override
    public List<ProfessionalCategory> scanApp(ProfessionalApp app) {
        ArrayList<ProfessionalCategory> out = new ArrayList<>();
        File root = FileWork.storageRoot();
        for (ProfessionalApp a : app == null ? APPS : Arrays.asList(app)) {
            File[] mediaDirs = {
                    new File(root, "Android/media/" + a.packageName + "/" + a.folderName + "/Media"),
                    new File(root, a.folderName + "/Media")};
            for (File media : mediaDirs) {
                File[] folders = media.listFiles(File::isDirectory);
                if (folders == null) {
                    continue;
                }
                Arrays.sort(folders);
                for (File folder : folders) {
                    ProfessionalCategory c = new ProfessionalCategory();
                    c.desc = folder.getName();
                    c.path = folder.getAbsolutePath();
                    c.clearType = folder.getName().startsWith(".")
                            ? ProfessionalCategory.CLEAR_WHOLE : ProfessionalCategory.CLEAR_PER_FILE;
                    collect(folder, c);
                    if (!c.professionalInfoList.isEmpty()) {
                        out.add(c);
                    }
                }
            }
        }
        return out;
    }

    private static void collect(File dir, ProfessionalCategory c) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory() && !FileWork.isLink(f)) {
                collect(f, c);
            } else if (f.isFile() && !f.getName().equals(".nomedia")) {
                c.professionalInfoList.add(new ProfessionalInfo(f.getAbsolutePath(), f.length()));
                c.size += f.length();
            }
        }
    }

    @Override
    public long clear(List<ProfessionalCategory> categories, List<ProfessionalInfo> infos) {
        List<ProfessionalInfo> all = new ArrayList<>();
        if (categories != null) {
            for (ProfessionalCategory c : categories) {
                all.addAll(c.professionalInfoList);
            }
        }
        if (infos != null) {
            all.addAll(infos);
        }
        long freed = 0;
        for (ProfessionalInfo info : all) {
            File f = new File(info.path);
            long size = f.length();
            if (f.delete() || !f.exists()) {
                freed += size;
            }
        }
        return freed;
    }

    @Override
    public void destroy() {
    }
}
