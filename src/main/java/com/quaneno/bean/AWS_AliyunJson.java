/*
 * Turns the service's response text into a mutable list of post beans. It accepts either a bare
 * array or the paged object form, and only the object form copies the page code onto the posts.
 */
package com.quaneno.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the post lists of the community service. The answer is either a JSON array of posts or
 * an object with "code" and "alltopics"; each post returned carries the answer's code, so callers
 * can check list.get(0).getCode() before using the posts. An answer without posts gives an empty
 * list.
 */
public class AWS_AliyunJson {
    private static final Gson GSON = new Gson();

    public static ArrayList<TVAllJson.AlltopicsBean> fromJson(String json) {
        ArrayList<TVAllJson.AlltopicsBean> result = new ArrayList<>();
        // Null, empty or blank text gives an empty list without parsing.
        if (json == null || json.trim().isEmpty()) {
            return result;
        }
        // For malformed JSON, Gson throws JsonSyntaxException, which propagates to the caller.
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonArray()) {
            // In the array form, each post keeps only a code present in its own JSON, and 0
            // otherwise.
            List<TVAllJson.AlltopicsBean> list = GSON.fromJson(root, new TypeToken<List<TVAllJson.AlltopicsBean>>() {
            }.getType());
            if (list != null) {
                result.addAll(list);
            }
            return result;
        }
        TVAllJson page = GSON.fromJson(root, TVAllJson.class);
        // An answer with no posts leaves nothing to carry the code, so callers must check that the
        // list is non-empty before reading get(0).getCode().
        if (page.getAlltopics() != null) {
            for (TVAllJson.AlltopicsBean bean : page.getAlltopics()) {
                bean.setCode(page.getCode());
                result.add(bean);
            }
        }
        return result;
    }
}
