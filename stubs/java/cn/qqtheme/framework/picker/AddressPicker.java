// Stands in for AndroidPicker's AddressPicker (cn.qqtheme.framework.picker): three linked wheels
// of province, city and county from the given list (the app reads it with Gson from
// assets/city.json: [{"areaName":..,"cities":[{"areaName":..,"counties":[{"areaName":..}]}]}]).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    public static class Area {
        String areaName;
    }

    public static class Province extends Area {
        ArrayList<City> cities = new ArrayList<>();
    }

    public static class City extends Area {
        ArrayList<County> counties = new ArrayList<>();
    }

    public static class County extends Area {
    }

    private final ArrayList<Province> provinces;
    private OnAddressPickListener listener;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private NumberPicker provinceWheel, cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /** Index of the area whose name starts with the given one ("山西" finds "山西省"), else 0. */
    private static int find(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            String n = areas.get(i).areaName;
            if (n != null && name != null && !name.isEmpty() && n.startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).areaName;
        }
        return names;
    }

    private List<City> cities() {
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceWheel.getValue()).cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityWheel.getValue()).counties;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        provinceWheel = newWheel(row);
        cityWheel = newWheel(row);
        countyWheel = newWheel(row);
        fill(provinceWheel, names(provinces), find(provinces, selectedProvince));
        fill(cityWheel, names(cities()), find(cities(), selectedCity));
        fill(countyWheel, names(counties()), find(counties(), selectedCounty));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityWheel, names(cities()), 0);
                fill(countyWheel, names(counties()), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(countyWheel, names(counties()), 0);
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (listener == null || provinces.isEmpty()) {
            return;
        }
        List<City> cities = cities();
        List<County> counties = counties();
        listener.onAddressPicked(provinces.get(provinceWheel.getValue()).areaName,
                cities.isEmpty() ? "" : cities.get(cityWheel.getValue()).areaName,
                counties.isEmpty() ? "" : counties.get(countyWheel.getValue()).areaName);
    }
}
