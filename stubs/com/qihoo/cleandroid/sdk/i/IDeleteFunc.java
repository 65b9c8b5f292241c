/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) delete hook: the app deletes a file its own way. */
package com.qihoo.cleandroid.sdk.i;

import java.io.File;

public interface IDeleteFunc {
    boolean deleteFile(File file);
}
