// Stand-in for the cn.cerc framework's Record: named fields, read from and written as JSON.
package cn.cerc.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Record {
    private JsonObject items = new JsonObject();

    public void setJSON(String json) {
        items = JsonParser.parseString(json).getAsJsonObject();
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
