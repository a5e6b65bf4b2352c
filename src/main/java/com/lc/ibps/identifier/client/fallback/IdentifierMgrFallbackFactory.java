/*
 * Builds the IIdentifierMgrClient substitute that a FallbackFactory hands out when a call to the
 * provider fails. Each of its methods logs the cause and returns an APIResult with the
 * unavailable-service state, a cause and no data, so callers get a result instead of an exception.
 * The factory receives the cause on each failure, so each substitute reports the error that
 * produced it.
 */
package com.lc.ibps.identifier.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.client.IIdentifierMgrClient;

import org.springframework.stereotype.Component;

@Component
public class IdentifierMgrFallbackFactory extends BaseFallbackFactory<IIdentifierMgrClient> {

    @Override
    public IIdentifierMgrClient create(final Throwable cause) {
        return new IIdentifierMgrClient() {
            @Override
            public APIResult<Void> save(IdentityPo identityPo) {
                // this is the anonymous class here, so the log goes under a logger named after it,
                // not after the factory.
                printLog(this.getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // The prefix names the failed service; the client test matches causes of this
                // form.
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<String> test(IdentityPo identityPo) {
                printLog(this.getClass(), cause);
                APIResult<String> result = new APIResult<String>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }
        };
    }

}
