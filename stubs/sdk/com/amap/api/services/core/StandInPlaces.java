// Stand-in for the AMap search SDK (not servable here: needs AMap's servers): the small place list the
// stand-in searches (POI, geocode, reverse geocode), and its distance helper. Not part of the SDK.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class StandInPlaces {
    private StandInPlaces() { }

    // "#province|city|cityCode" starts a city; then "name|street address|lat|lng|district|typeCode".
    private static final String[] ROWS = {
            "#广东省|广州市|020",
            "广州市人民政府|府前路1号|23.1291|113.2644|越秀区|130101",
            "北京路步行街|北京路|23.1255|113.2698|越秀区|061000",
            "越秀公园|解放北路988号|23.1390|113.2660|越秀区|110101",
            "中山纪念堂|东风中路259号|23.1330|113.2645|越秀区|110200",
            "广州火车站|环市西路159号|23.1490|113.2570|越秀区|150200",
            "中山大学附属第一医院|中山二路58号|23.1290|113.2890|越秀区|090100",
            "广东省人民医院|中山二路106号|23.1265|113.2920|越秀区|090100",
            "陈家祠|中山七路恩龙里34号|23.1260|113.2450|荔湾区|110200",
            "上下九步行街|上下九路|23.1175|113.2470|荔湾区|061000",
            "广州塔|阅江西路222号|23.1066|113.3245|海珠区|110200",
            "天河城|天河路208号|23.1325|113.3235|天河区|060101",
            "花城广场|珠江新城花城大道|23.1200|113.3260|天河区|110101",
            "广州东站|林和中路|23.1510|113.3250|天河区|150200",
            "广州南站|石壁街道南站北路|22.9890|113.2690|番禺区|150200",
            "广州白云国际机场|机场路|23.3925|113.2990|白云区|150104",
            "#广东省|深圳市|0755",
            "深圳市民中心|福中三路|22.5431|114.0579|福田区|130101",
            "北京大学深圳医院|莲花路1120号|22.5580|114.0510|福田区|090100",
            "东门步行街|东门中路|22.5480|114.1200|罗湖区|061000",
            "世界之窗|深南大道9037号|22.5360|113.9730|南山区|110200",
            "深圳湾公园|滨海大道|22.5050|113.9560|南山区|110101",
            "深圳北站|致远中路|22.6090|114.0290|龙华区|150200",
            "深圳宝安国际机场|航站四路|22.6390|113.8110|宝安区|150104",
            "#北京市|北京市|010",
            "天安门广场|东长安街|39.9034|116.3976|东城区|110101",
            "故宫博物院|景山前街4号|39.9163|116.3972|东城区|110200",
            "王府井步行街|王府井大街|39.9139|116.4108|东城区|061000",
            "北京协和医院|帅府园1号|39.9130|116.4170|东城区|090100",
            "北京站|毛家湾胡同甲13号|39.9030|116.4270|东城区|150200",
            "三里屯太古里|三里屯路19号|39.9350|116.4540|朝阳区|060101",
            "颐和园|新建宫门路19号|39.9990|116.2750|海淀区|110200",
            "北京首都国际机场|首都机场路|40.0799|116.6031|顺义区|150104",
            "#上海市|上海市|021",
            "人民广场|人民大道120号|31.2317|121.4726|黄浦区|110101",
            "外滩|中山东一路|31.2400|121.4900|黄浦区|110200",
            "南京路步行街|南京东路|31.2360|121.4780|黄浦区|061000",
            "瑞金医院|瑞金二路197号|31.2110|121.4670|黄浦区|090100",
            "徐家汇|虹桥路1号|31.1950|121.4370|徐汇区|060101",
            "中山医院|枫林路180号|31.1980|121.4540|徐汇区|090100",
            "上海市第六人民医院|宜山路600号|31.1800|121.4300|徐汇区|090100",
            "静安寺|南京西路1686号|31.2240|121.4450|静安区|110200",
            "上海火车站|秣陵路303号|31.2500|121.4560|静安区|150200",
            "东方明珠|世纪大道1号|31.2397|121.4998|浦东新区|110200",
            "上海浦东国际机场|启航路900号|31.1443|121.8083|浦东新区|150104",
            "上海虹桥国际机场|虹桥路2550号|31.1979|121.3363|长宁区|150104",
            "上海虹桥站|申贵路1500号|31.1940|121.3200|闵行区|150200",
    };

    /** Fresh copies of every place (callers may set their distance). */
    public static List<PoiItem> all() {
        List<PoiItem> places = new ArrayList<>();
        String[] city = null;
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            if (row.startsWith("#")) {
                city = f;
                city[0] = city[0].substring(1);
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
            places.add(new PoiItem(f[0], f[1], point, city[0], city[1], city[2], f[4], f[5]));
        }
        return places;
    }

    /** "广州", "广州市" or "020" names the place's city; an empty city matches all. */
    public static boolean inCity(PoiItem place, String city) {
        if (city == null || city.isEmpty()) return true;
        String name = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return place.getCityName().startsWith(name) || place.getCityCode().equals(city);
    }

    public static String formatAddress(PoiItem place) {
        String city = place.getCityName().equals(place.getProvinceName()) ? "" : place.getCityName();
        return place.getProvinceName() + city + place.getAdName() + place.getSnippet();
    }

    /** Great-circle (haversine) distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
