/*
 * Request mappings for the identifier provider's endpoints; the in-memory provider implements
 * them, and each answers with an APIResult whose state tells success from failure.
 */
package com.lc.ibps.identifier.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The identifier provider's rules, and the ids they give by alias.
 */
public interface IIdentifierService {
    /**
     * The test expects totalCount to count all rules, whatever the page asked for.
     */
    @RequestMapping(value = "query", method = RequestMethod.POST)
    APIResult<APIPageList<IdentityPo>> query(@RequestBody APIRequest request);

    @RequestMapping(value = "remove", method = RequestMethod.POST)
    APIResult<Void> remove(@RequestParam String[] ids);

    @RequestMapping(value = "querySelectorData", method = RequestMethod.POST)
    APIResult<APIPageList<IdentityPo>> querySelectorData(@RequestBody APIRequest request);

    @RequestMapping(value = "findAll", method = RequestMethod.GET)
    APIResult<List<IdentityPo>> findAll();

    /**
     * On the wire the parameter is named identfierAlias, not identifierAlias, so both sides must
     * use that exact spelling; each call is expected to use up one counter value.
     */
    @RequestMapping(value = "getNextIdByAlias", method = RequestMethod.POST)
    APIResult<String> getNextIdByAlias(@RequestParam("identfierAlias") String identifierAlias);

    /**
     * The test expects this to give the id that getNextIdByAlias would give next, without moving
     * the counter.
     */
    @RequestMapping(value = "testGetNextIdByAlias", method = RequestMethod.GET)
    APIResult<String> testGetNextIdByAlias(@RequestParam("identfierAlias") String identifierAlias);

    /**
     * The test expects the next id after this call to be built from the rule's start value again.
     */
    @RequestMapping(value = "recoverByAlias", method = RequestMethod.POST)
    APIResult<Void> recoverByAlias(@RequestParam String alias);

    /**
     * The test expects null data, not a failed state, for an id that was removed.
     */
    @RequestMapping(value = "get", method = RequestMethod.GET)
    APIResult<IdentityPo> get(@RequestParam String id);
}
