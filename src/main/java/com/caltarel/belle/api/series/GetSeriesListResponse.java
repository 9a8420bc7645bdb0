/*
 * Response that adds one field, seriesList, filled from the JSON property "seriesList", to
 * ResponseBase.
 */
package com.caltarel.belle.api.series;

import com.caltarel.android.internet.core.ResponseBase;
import com.caltarel.android.internet.core.json.JsonProperty;

import java.util.List;

public class GetSeriesListResponse extends ResponseBase {
    // 系列的列表
    @JsonProperty("seriesList")
    public List<Series> seriesList;
}
