/*
 * Request for the "belle/random" endpoint that sends required count and type parameters and
 * expects a RandomGetBelleListResponse.
 */
package com.caltarel.belle.api.belle;

import com.caltarel.android.internet.core.annotations.RequiredParam;
import com.caltarel.android.internet.core.annotations.RestMethodUrl;
import com.caltarel.belle.api.BelleRequestBase;

@RestMethodUrl("belle/random")
public class RandomGetBelleListRequest extends BelleRequestBase<RandomGetBelleListResponse> {
    // 请求的数量
    @RequiredParam("count")
    public int count;

    @RequiredParam("type")
    public int type;

}
