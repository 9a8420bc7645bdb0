package com.caltarel.belle.api.belle;

import com.caltarel.android.internet.core.ResponseBase;
import com.caltarel.android.internet.core.json.JsonProperty;

import java.util.List;

/**
 * This is the reply to belle/list. The list is read from the JSON key "belles".
 */
public class GetBelleListResponse extends ResponseBase {
    @JsonProperty("belles")
    public List<Belle> belles;
}
