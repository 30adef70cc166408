/*
 * A Gson TypeToken subclass that captures the type List<String> for parsing.
 */
package search.historystore;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(HistoryStore store) {
    }
}
