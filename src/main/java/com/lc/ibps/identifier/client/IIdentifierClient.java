/*
 * Exposes the identifier service contract as a Feign client bound to ibps-identifier-provider,
 * sending failed calls to IdentifierFallbackFactory.
 */
package com.lc.ibps.identifier.client;

import com.lc.ibps.identifier.api.IIdentifierService;
import com.lc.ibps.identifier.client.fallback.IdentifierFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "ibps-identifier-provider", fallbackFactory = IdentifierFallbackFactory.class)
public interface IIdentifierClient extends IIdentifierService {

}
