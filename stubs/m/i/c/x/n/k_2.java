// Stands in for Firebase Remote Config's config values (ConfigContainer under its obfuscated
// name, not served): the key/value JSON.
package m.i.c.x.n;

import org.json.JSONObject;

public class k_2 {
    public final JSONObject configs;

    public k_2(JSONObject configs) {
        this.configs = configs;
    }
}
