/*
 * Request for the "belle/list" endpoint: the id, count and type fields are marked as required
 * parameters, and the reply is read as a GetBelleListResponse.
 */
package com.caltarel.belle.api.belle;

import com.caltarel.android.internet.core.annotations.RequiredParam;
import com.caltarel.android.internet.core.annotations.RestMethodUrl;
import com.caltarel.belle.api.BelleRequestBase;

@RestMethodUrl("belle/list")
public class GetBelleListRequest extends BelleRequestBase<GetBelleListResponse> {
    @RequiredParam("id")
    public long id;

    // 请求的数量
    @RequiredParam("count")
    public int count;

    @RequiredParam("type")
    public int type;
}
