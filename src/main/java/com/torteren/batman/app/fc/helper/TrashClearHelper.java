/*
 * Wraps the clear engine from BaseClearHelper for trash scanning and shares it through a singleton
 * that counts references. getInstance creates the instance on first call and counts each caller.
 * destroy removes one count and tears down the engine only at zero, clearing the singleton when
 * teardown succeeds. init sets scan type 11 with the ids from getCategoryIds, and getCategoryList
 * turns the scan results for those ids into labelled categories, dropping empty ones.
 */
package com.torteren.batman.app.fc.helper;

import android.content.Context;

import com.torteren.batman.app.StringResolver;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.scan.clean.batman.R;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.ArrayList;
import java.util.List;

public class TrashClearHelper extends BaseClearHelper {
    /**
     * Counts callers holding the shared instance; it is read and changed only under the class lock
     * in getInstance and destroy.
     */
    public static int refCount;
    public static TrashClearHelper instance;
    /**
     * The default ids; getCategoryList has a label resource for each of these five.
     */
    public final int[] categoryIds = {36, 32, 323, 33, 34};

    public TrashClearHelper(Context context, String str) {
        super(context, str);
        setOption(StringResolver.decryptString("", ""), StringResolver.decryptString("", ""));
        // The number 300000 is passed as text because setOption takes strings.
        setOption(StringResolver.decryptString("", ""), String.valueOf(300000));
        setOption(StringResolver.decryptString("", ""), StringResolver.decryptString("", ""));
    }

    public static TrashClearHelper getInstance(Context context, String str) {
        synchronized (TrashClearHelper.class) {
            if (instance == null) {
                // The str argument does not affect construction: the instance is always named
                // after the class, and str appears only in the log line.
                instance = new TrashClearHelper(context, TrashClearHelper.class.getSimpleName());
            }
            refCount++;
            AppLog.debug(StringResolver.decryptString("", ""), StringResolver.decryptString("", "") + refCount + " " + str);
            return instance;
        }
    }

    @Override
    public final boolean destroy(String str) {
        synchronized (TrashClearHelper.class) {
            // After three getInstance calls the count is 3. Two destroy calls return false without
            // touching the engine, and the third reaches 0 and calls super.destroy.
            refCount--;
            AppLog.debug(TAG, StringResolver.decryptString("", "") + refCount + " " + str);
            if (refCount != 0) {
                return false;
            }
            // If super.destroy fails, instance stays set while the count is 0, so the next
            // getInstance reuses it and counts again from 1.
            boolean destroy = super.destroy(str);
            if (destroy) {
                instance = null;
            }
            return destroy;
        }
    }

    public int[] getCategoryIds() {
        return this.categoryIds;
    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        String string;
        // The list is rebuilt on each call from the current ids. Its capacity is the number of
        // ids, though categories with no items are left out.
        ArrayList arrayList = new ArrayList(getCategoryIds().length);
        for (int categoryId : getCategoryIds()) {
            // Picks the label resource by id; an id with no case here gets an empty label.
            if (categoryId != 36) {
                if (categoryId != 323) {
                    switch (categoryId) {
                        case 32:
                            string = this.mContext.getString(R.string.kp);
                            break;
                        case 33:
                            string = this.mContext.getString(R.string.kr);
                            break;
                        case 34:
                            string = this.mContext.getString(R.string.ko);
                            break;
                        default:
                            string = "";
                            break;
                    }
                } else {
                    string = this.mContext.getString(R.string.kn);
                }
            } else {
                string = this.mContext.getString(R.string.kq);
            }
            BaseClearHelper baseClearHelper = this;
            if (baseClearHelper != null) {
                // Type 11 is used for every id except 31, which uses type 12.
                int type = 11;
                if (31 == categoryId) {
                    type = 12;
                }
                TrashCategory trashCategory = baseClearHelper.getTrashCategory(type, categoryId);
                // A missing category is logged with its id and skipped, rather than failing the
                // whole list.
                if (trashCategory == null) {
                    AppLog.warn(this.TAG, StringResolver.decryptString("", "") + categoryId);
                } else {
                    // Only categories with a count above zero get a label and go into the result,
                    // so a scan that finds nothing yields an empty list.
                    if (trashCategory.count > 0) {
                        trashCategory.desc = string;
                        arrayList.add(trashCategory);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void init() {
        try {
            // The module option is set before the scan params. A ClearSDKException here is
            // ignored, so setScanParams still runs.
            ClearSDKUtils.getClearModulel(this.mContext).setOption(StringResolver.decryptString("", ""), StringResolver.decryptString("", ""));
        } catch (ClearSDKException unused) {
        }
        setScanParams(11, getCategoryIds());
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }
}
