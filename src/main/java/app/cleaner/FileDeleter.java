/*
 * Deletion hook for the cleaning SDK that moves a file into a cache directory under external
 * storage instead of erasing it. After a successful move it stores a record with the time, size,
 * original path, cache path and name in the app database. The returned flag tells the SDK whether
 * the move went through.
 */
package app.cleaner;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;

import app.dorlatix.SimilarManager;
import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.stg.db.AppDatabase;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.batman.lib.utils.FileUtils;
import com.qihoo.cleandroid.sdk.i.IDeleteFunc;

import entity.ClearToggleState;

import java.io.File;

public class FileDeleter implements IDeleteFunc {
	public static final String logTag = StringDecoder.decryptString("", "");

	@Override
	public final boolean deleteFile(File file) {
		String str = logTag;
		try {
			String path = file.getAbsolutePath();
			String name = file.getName();
			SimilarManager.getInstance();
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String cacheDir = storagePath + File.separator + SimilarManager.cacheDirName + File.separator + SimilarManager.cacheSubName;
			// The whole absolute path is appended under the cache directory, so the original
			// folder layout is kept, e.g. /sdcard/a/b.jpg goes to
			// <storage>/<cacheDirName>/<cacheSubName>/sdcard/a/b.jpg.
			String cachePath = cacheDir + file.getAbsolutePath();
			AppLog.debug(str, StringDecoder.decryptString("", "") + cachePath);
			// Size is taken before the move, while the file still sits at its original path.
			long size = file.length();
			File movePath = FileUtils.moveFile(path, cachePath);
			// A null result from moveFile counts as failure: no record is written and false is
			// returned.
			if (movePath != null) {
				ClearToggleState record = new ClearToggleState(System.currentTimeMillis(), size, path, cachePath, name);
				Context context = ContextHolder.context;
				AppDatabase dbInst = AppDatabase.getInstance(context);
				// A record is inserted only after a successful move, so each stored record matches
				// a moved file.
				dbInst.recordDao().insert(record);
				AppLog.debug(str, StringDecoder.decryptString("", "") + name);
				return true;
			}
			AppLog.debug(str, StringDecoder.decryptString("", "") + name);
		} catch (SQLiteCantOpenDatabaseException e) {
			// If the database cannot be opened, the method returns false even though the file has
			// already been moved, and no record exists for it; other exceptions reach the caller.
			AppLog.debug(str, StringDecoder.decryptString("", ""));
		}
		return false;
	}
}
