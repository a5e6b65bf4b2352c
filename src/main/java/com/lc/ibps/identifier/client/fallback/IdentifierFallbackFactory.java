/*
 * Supplies the substitute IIdentifierClient that Spring Cloud OpenFeign uses when a call to
 * ibps-identifier-provider fails. For each failure, create receives the cause and returns an
 * anonymous client whose every overridden method passes the cause to the inherited printLog and
 * returns an empty APIResult marked with the unavailable-service state. Callers therefore get a
 * result object instead of an exception, and they must check its state before reading any data.
 */
package com.lc.ibps.identifier.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.client.IIdentifierClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so that the fallbackFactory attribute on IIdentifierClient can be
 * resolved to it.
 */
@Component
public class IdentifierFallbackFactory extends BaseFallbackFactory<IIdentifierClient> {
    @Override
    public IIdentifierClient create(final Throwable cause) {
        // The anonymous class captures cause, so each call made on the returned client reports the
        // failure that triggered this particular fallback.
        return new IIdentifierClient() {
            @Override
            public APIResult<APIPageList<IdentityPo>> query(APIRequest request) {
                // this.getClass() here is the anonymous client class, not the factory, so that is
                // the class handed to printLog.
                printLog(this.getClass(), cause);
                APIResult<APIPageList<IdentityPo>> result = new APIResult<APIPageList<IdentityPo>>();
                // Only state and cause are set; the data part of the result is never filled, so
                // callers must test the state first.
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // String concatenation turns a null message into the text null; a timeout whose
                // message is Read timed out yields ibps-identifier-provider:Read timed out.
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<Void> remove(String[] ids) {
                printLog(this.getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<APIPageList<IdentityPo>> querySelectorData(APIRequest request) {
                printLog(this.getClass(), cause);
                APIResult<APIPageList<IdentityPo>> result = new APIResult<APIPageList<IdentityPo>>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<List<IdentityPo>> findAll() {
                printLog(this.getClass(), cause);
                APIResult<List<IdentityPo>> result = new APIResult<List<IdentityPo>>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            // Alias-based ID generation gets no locally generated value either; the result holds
            // no ID, only the unavailable-service state.
            @Override
            public APIResult<String> getNextIdByAlias(String identifierAlias) {
                printLog(this.getClass(), cause);
                APIResult<String> result = new APIResult<String>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<String> testGetNextIdByAlias(String identifierAlias) {
                printLog(this.getClass(), cause);
                APIResult<String> result = new APIResult<String>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<Void> recoverByAlias(String alias) {
                printLog(this.getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }

            @Override
            public APIResult<IdentityPo> get(String id) {
                printLog(this.getClass(), cause);
                APIResult<IdentityPo> result = new APIResult<IdentityPo>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-identifier-provider:" + cause.getMessage());
                return result;
            }
        };
    }
}
