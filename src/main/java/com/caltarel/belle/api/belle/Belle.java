package com.caltarel.belle.api.belle;

import com.caltarel.android.internet.core.json.JsonProperty;

/**
 * One picture of a series.
 */
public class Belle {
    @JsonProperty("id")
    public long id;

    // 所属系列的id
    @JsonProperty("type")
    public int type;

    // 图片的地址
    @JsonProperty("url")
    public String url;
}
