package com.norvarix.coloringbook.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

/**
 * The bundled-data fallback of MainActivity.handleNoResponse (parse 1.json and 2.json with fastjson,
 * hand the result to init) and the reads LibFragment makes of it. Neither caller compiles yet, so
 * the test makes their calls itself.
 */
public class BundledDataTest {

    @Test
    public void bundledListsReachTheLibraryAsTypedItemsAndAMissingAssetLeavesThemEmpty() {
        // MainActivity:315-316: a missing asset reads as "" and parses to null.
        CategoryData.Instance().init(JSON.parseObject("", CategoryData.class));
        assertTrue(CategoryData.Instance().getCategories().isEmpty());

        String categories = "{\"src\":1,\"categories\":["
                + "{\"datas\":[{\"itemId\":\"c4ca41\",\"tag\":1,\"xtag\":\"video\",\"src\":1,\"flag\":\"daily\"},"
                + "{\"itemId\":\"p9\",\"tag\":3,\"xtag\":\"com.example|Go|https://x.example\",\"src\":2,\"flag\":\"daily\"}]},"
                + "{\"datas\":[{\"itemId\":\"eccbc3\",\"src\":1,\"flag\":\"explorer\"}]}]}";
        CategoryData.Instance().init(JSON.parseObject(categories, CategoryData.class));
        assertEquals(1, CategoryData.Instance().getSrc());
        // LibFragment:181-202 shows the first category only; PaintCategoryListAdapter and
        // PaintClickListener read its items as CommonData.
        List<CategoryData.Category> shown = CategoryData.Instance().getCategories().subList(0, 1);
        List<CommonData> items = shown.get(0).getDatas();
        assertEquals(2, items.size());
        CommonData first = items.get(0);
        assertEquals("c4ca41", first.getItemId());
        assertEquals(1, first.getTag());
        assertEquals("video", first.getXtag());
        assertEquals(1, first.getSrc());
        assertEquals("daily", first.getFlag());
        assertEquals(3, items.get(1).getTag());

        String banners = "{\"version\":\"2\",\"updateAppVersion\":\"\",\"updatePicVersion\":\"1\","
                + "\"datas\":[{\"banner\":\"banner/b1.jpg\",\"type\":3,\"itemId\":\"c4ca41\",\"url\":\"\"}]}";
        BannerData.Instance().init(JSON.parseObject(banners, BannerData.class));
        // LibFragment:67 and LibBannerAdapter:31 cast each entry; GameHandler:123 stores version.
        BannerData.BannerItem banner = (BannerData.BannerItem) BannerData.Instance().getDatas().get(0);
        assertEquals(3, banner.getType());
        assertEquals("banner/b1.jpg", banner.getBanner());
        assertEquals("2", BannerData.Instance().getVersion());
    }
}
