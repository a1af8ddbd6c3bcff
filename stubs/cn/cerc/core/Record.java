// Stand-in for the cn.cerc framework's Record: named fields, read from and written as JSON.
package cn.cerc.core;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Record {
    private static final Gson gson = new Gson();
    private Map<String, Object> items = new LinkedHashMap<>();

    public void setJSON(String json) {
        items = gson.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
    }

    @Override
    public String toString() {
        return gson.toJson(items);
    }
}
