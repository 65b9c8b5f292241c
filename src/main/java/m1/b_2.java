package m1;

import android.database.Cursor;

/** The app's Room helper: a column's index, failing when the column is missing. */
public final class b_2 {
    public static int b(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
