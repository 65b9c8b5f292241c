/*
 * Reads a JSON array of strings from the config store and returns it as a list, falling back to an
 * empty or partial list when anything goes wrong.
 */
package app.ralvorio;

import com.google.gson.internal.Primitives;
import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.GsonHolder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import config.ConfigStore;

public class JsonListLoader {
	public static final String cacheKey = StringDecoder.decryptString("", "");

	public static ArrayList<String> loadCachedList() {
		// When nothing is stored the string is null, and the StringReader built from it throws
		// NullPointerException inside the try, so the result is an empty list.
		String str = ConfigStore.getString(cacheKey, null);
		com.google.gson.Gson gson = GsonHolder.GSON;
		List list = new ArrayList();
		com.google.gson.Gson gson2 = GsonHolder.GSON;
		// Without a shared Gson instance nothing is parsed and the empty list is returned.
		if (gson2 != null) {
			try {
				com.google.gson.JsonElement jsonElement = com.google.gson.JsonParser.parseReader(new StringReader(str));
				// A JSON null yields an empty list; any other value that is not an array throws,
				// and the catch below logs it.
				if (!(jsonElement instanceof com.google.gson.JsonNull)) {
					if (!(jsonElement instanceof com.google.gson.JsonArray)) {
						IllegalStateException illegalStateException = new IllegalStateException("Not a JSON Array: " + jsonElement);
						throw illegalStateException;
					}

					for (com.google.gson.JsonElement item : (com.google.gson.JsonArray) jsonElement) {
						// A missing or JSON-null element becomes a null entry, e.g. ["a",null]
						// gives a list of "a" and null.
						Object obj = item == null ? null : gson2.fromJson(new com.google.gson.internal.bind.JsonTreeReader(item), String.class);
						java.lang.Class<?> wrapper = Primitives.wrap(String.class);
						java.lang.Object castObj = wrapper.cast(obj);

						java.lang.Object value = castObj;
						list.add(value);
					}
				}
			} catch (Exception e) {
				// Elements added before a failure stay in the list, so an array that breaks
				// partway returns the items read up to that point.
				AppLog.debug("GsonUtils", e.getMessage());
			}
		}
		return (ArrayList<String>) list;
	}
}
