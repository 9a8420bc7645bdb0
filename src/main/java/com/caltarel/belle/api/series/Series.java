package com.caltarel.belle.api.series;

import com.caltarel.android.internet.core.json.JsonProperty;

/**
 * A series of pictures; its id is the type that the belle requests take.
 */
public class Series {
    @JsonProperty("id")
    public int id;

    @JsonProperty("title")
    public String title;
}
