package com.caltarel.belle.api.series;

import com.caltarel.android.internet.core.annotations.RestMethodUrl;
import com.caltarel.belle.api.BelleRequestBase;

/**
 * Takes no parameters. Replies are parsed into GetSeriesListResponse.
 */
@RestMethodUrl("series/list")
public class GetSeriesListRequest extends BelleRequestBase<GetSeriesListResponse> {
}
