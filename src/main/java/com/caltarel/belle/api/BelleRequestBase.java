package com.caltarel.belle.api;

import com.caltarel.android.internet.core.RequestBase;
import com.caltarel.android.internet.core.ResponseBase;
import com.caltarel.belle.AppConfig;

/**
 * The base of the app's requests: every one goes to AppConfig.API_HOST.
 */
public abstract class BelleRequestBase<T extends ResponseBase> extends RequestBase<T> {
    @Override
    public String getHost() {
        return AppConfig.API_HOST;
    }
}
