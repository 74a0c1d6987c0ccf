/*
 * Process-wide singleton that parses province, city, area and town JSON from assets into nested
 * lists for a cascading region picker. init stores the Context and, when nothing is loaded or
 * loading, runs the parsing Runnable on a single background thread. The Runnable joins each level
 * to its parent by code, so index i of the province list lines up with index i of the city list,
 * [i][j] of the district list and [i][j][k] of the county list. The getters return the live lists,
 * which fill in while parsing runs, and searchRegion maps a code back to its name.
 */
package com.talveren.dianshang.saller.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.server.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 解析省市区JSON到本地
 */
public class AddressInfo {

    /**
     * Eagerly created single instance returned by getInstance; the constructor is private.
     */
    private static AddressInfo addressInfo = new AddressInfo();
    private ArrayList<CityItem> provinceBeanList = new ArrayList<>();//省列表
    private ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();//市列表
    private ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();//区列表
    private ArrayList<ArrayList<ArrayList<ArrayList<CityItem>>>> countyList = new ArrayList<>();//镇列表
    private Context context;
    /**
     * Static flag set for the duration of parsing so a second init call does not start another
     * run.
     */
    private static boolean isLoad;
    private ArrayList<CityItem> areaArray = new ArrayList<>();
    private ArrayList<CityItem> cityArray = new ArrayList<>();
    private ArrayList<CityItem> provinceArray = new ArrayList<>();
    private ArrayList<CityItem> townArray = new ArrayList<>();
    /**
     * One worker thread, so queued parse jobs run one after another.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private AddressInfo() {
    }

    public static AddressInfo getInstance() {
        return addressInfo;
    }

    public void init(Context context) {
        this.context = context;
        // Skips when provinces are already present or a parse is in progress.
        if (provinceBeanList.size() <= 0 && !isLoad) {
            singleThreadExecutor.execute(province);
        } else {
            Log.e("OptionsPickerView", "不为空");
        }
    }

    private Runnable province = new Runnable() {
        public void run() {
            isLoad = true;
            String province = JsonFileReader.getJson(context, "province.json");
            String city = JsonFileReader.getJson(context, "city.json");
            String area = JsonFileReader.getJson(context, "area.json");
            String town = JsonFileReader.getJson(context, "town.json");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<CityItem>>() {
            }.getType();
            // Each file is a flat array of CityItem; levels are joined below by a parent's getCode
            // equalling a child's getParentCode, ignoring case.
            provinceArray = gson.fromJson(province, listType);
            cityArray = gson.fromJson(city, listType);
            areaArray = gson.fromJson(area, listType);
            townArray = gson.fromJson(town, listType);

            LogUtil.i("TAG", "11111122:" + System.currentTimeMillis());
            // Every city is checked against each province, and every area against each matching
            // city.
            for (int i = 0; i < provinceArray.size(); i++) {
                provinceBeanList.add(provinceArray.get(i));

                ArrayList<CityItem> streetArr = new ArrayList<>();
                ArrayList<ArrayList<CityItem>> cityArr = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<CityItem>>> districtArr = new ArrayList<>();
                for (int j = 0; j < cityArray.size(); j++) {
                    if (provinceArray.get(i).getCode().equalsIgnoreCase(cityArray.get(j).getParentCode())) {
                        streetArr.add(cityArray.get(j));
                        ArrayList<CityItem> cityArrayItem = new ArrayList<>();
                        ArrayList<ArrayList<CityItem>> districtArrayItem = new ArrayList<>();
                        for (int k = 0; k < areaArray.size(); k++) {
                            if (cityArray.get(j).getCode().equalsIgnoreCase(areaArray.get(k).getParentCode())) {
                                cityArrayItem.add(areaArray.get(k));
                                ArrayList<CityItem> cityArrays = new ArrayList<>();
                                int a = 0;
                                // 镇数据按区连续排列，取完当前区后移除已处理的部分
                                for (a = 0; a < townArray.size(); a++) {
                                    // Towns are taken from the front while they match the area; on
                                    // the first mismatch the consumed entries at indices 0..a-1
                                    // are removed so the next area starts at index 0. Example:
                                    // towns [A,A,B] for area A collect two, then indices 1 and 0
                                    // are removed, leaving [B]. If the first town already differs,
                                    // nothing is collected or removed.
                                    if (areaArray.get(k).getCode().equalsIgnoreCase(townArray.get(a).getParentCode())) {
                                        cityArrays.add(townArray.get(a));
                                    } else {
                                        if (a > 0) {
                                            a--;
                                            while (a >= 0) {
                                                townArray.remove(a);
                                                a--;
                                            }
                                        }
                                        break;
                                    }
                                }
                                // An empty list is added when no town matched, keeping district
                                // indices aligned with cityArrayItem.
                                districtArrayItem.add(cityArrays);
                            }
                        }
                        cityArr.add(cityArrayItem);
                        districtArr.add(districtArrayItem);
                    }
                }
                // Appended once per province, even one with no cities, so all three outer lists
                // match the province list in size.
                districtList.add(cityArr);
                cityList.add(streetArr);
                countyList.add(districtArr);
            }
            LogUtil.i("TAG", "解析城市完成" + townArray.size());
            isLoad = false;
        }
    };

    public ArrayList<CityItem> getProvinceBeanList() {
        return provinceBeanList;
    }

    public ArrayList<ArrayList<CityItem>> getCityList() {
        return cityList;
    }

    public ArrayList<ArrayList<ArrayList<CityItem>>> getDistrictList() {
        return districtList;
    }

    public ArrayList<ArrayList<ArrayList<ArrayList<CityItem>>>> getCountyList() {
        return countyList;
    }

    public String searchRegion(String region, int type) {
        String zoneCode = "";
        // type 1 searches provinces, 2 cities, 3 areas; the first code match ignoring case wins,
        // and an unknown code or other type returns an empty string.
        switch (type) {
            case 1:
                for (CityItem bean : provinceArray) {
                    if (bean.getCode().equalsIgnoreCase(region)) {
                        zoneCode = bean.getName();
                        break;
                    }
                }
                break;
            case 2:
                for (CityItem bean : cityArray) {
                    if (bean.getCode().equalsIgnoreCase(region)) {
                        zoneCode = bean.getName();
                        break;
                    }
                }
                break;
            case 3:
                for (CityItem bean : areaArray) {
                    if (bean.getCode().equalsIgnoreCase(region)) {
                        zoneCode = bean.getName();
                        break;
                    }
                }
                break;
        }
        return zoneCode;
    }
}
