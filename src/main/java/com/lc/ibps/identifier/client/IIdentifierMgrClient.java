/*
 * Declares a second Feign client for the same ibps-identifier-provider service, posting an
 * IdentityPo as the JSON request body to its save and test paths; failed calls are answered by
 * IdentifierMgrFallbackFactory.
 */
package com.lc.ibps.identifier.client;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.client.fallback.IdentifierMgrFallbackFactory;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The contextId keeps this client's Spring bean apart from IIdentifierClient, which uses the same
 * service name.
 */
@FeignClient(name = "ibps-identifier-provider", contextId = "identifierMgrClient",
        fallbackFactory = IdentifierMgrFallbackFactory.class)
public interface IIdentifierMgrClient {
    /**
     * 保存标识。
     * @param identityPo 标识对象。
     */
    @RequestMapping(value = "save", method = RequestMethod.POST)
    APIResult<Void> save(@RequestBody(required = true) @Valid IdentityPo identityPo);

    @RequestMapping(value = "test", method = RequestMethod.POST)
    APIResult<String> test(@RequestBody(required = true) @Valid IdentityPo identityPo);
}
