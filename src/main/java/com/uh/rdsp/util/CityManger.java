/*
 * A lazily created singleton that caches area lists per city key in a static HashMap, filled by
 * setCitys and read by getCitys.
 */
package com.uh.rdsp.util;

import com.uh.rdsp.bean.mycenterbean.AreaResultListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityManger {
    public static CityManger manger;
    public static Map<String, List<AreaResultListBean.AreaResult>> cityMap;
    /**
     * The map is created only together with the instance, so getIndenter must run before any
     * lookup. getCitys returns null for a city never set.
     */
    public static CityManger getIndenter() {
        if (manger == null) {
            manger = new CityManger();
            cityMap = new HashMap<>();
        }
        return manger;
    }

    public void setCitys(String city, List<AreaResultListBean.AreaResult> data){
            cityMap.put(city,data);
    }
    public List<AreaResultListBean.AreaResult> getCitys(String city){
        return cityMap.get(city);
    }
}
