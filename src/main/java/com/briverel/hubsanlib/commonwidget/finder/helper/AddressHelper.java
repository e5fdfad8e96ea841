/*
 * A static loader that parses the province, city and county tree from an asset with Gson and never
 * throws: any read or parse failure is logged and becomes an empty list. Each call reads and
 * parses the file again.
 */
package com.briverel.hubsanlib.commonwidget.finder.helper;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.finder.entity.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 省市区数据：读取 assets/city.json（[{"name":省,"districts":[{"name":市,"districts":[{"name":区}]}]}]）。
 * 读不到时为空列表。
 */
public class AddressHelper {
    private static final String ADDRESS_FILE = "city.json";

    public static ArrayList<Province> getAddressProvice(Context context) {
        // try-with-resources closes the asset stream on every path; the text is decoded as UTF-8.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ADDRESS_FILE), StandardCharsets.UTF_8)) {
            ArrayList<Province> provinces = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            // Gson returns null for an empty document, so that case also yields an empty list.
            return provinces != null ? provinces : new ArrayList<>();
        } catch (IOException | RuntimeException e) {
            LogX.e("address data unavailable: " + e);
            return new ArrayList<>();
        }
    }
}
