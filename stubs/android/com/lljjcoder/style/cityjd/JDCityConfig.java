// Stand-in for citypickerview (com.lljjcoder), JD style, which no registry here serves.
package com.lljjcoder.style.cityjd;

/**
 * Settings of the {@link JDCityPicker}: how many levels it walks through.
 */
public class JDCityConfig {

    /** The levels the picker walks through before it reports a choice. */
    public enum ShowType {
        /** Province, then city, then district. */
        PRO_CITY_DIS(3);

        final int levels;

        ShowType(int levels) {
            this.levels = levels;
        }
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    ShowType getShowType() {
        return showType;
    }

    /** Makes a config with the default settings. */
    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
