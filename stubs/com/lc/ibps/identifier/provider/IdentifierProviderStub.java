/*
 * Keeps identifier rules in an insertion-ordered in-memory map keyed by id, gives a rule without
 * an id a new id and resets its counter on save, pages over the map on query, and renders numbers
 * by replacing {NO} in a rule's pattern with its initial or current value, which getNextIdByAlias
 * then increments.
 */
package com.lc.ibps.identifier.provider;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.api.IIdentifierService;
import com.lc.ibps.identifier.client.IIdentifierMgrClient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the identifier provider, which is not in this repository: it keeps the rules in
 * memory. An unknown alias is answered with an error.
 */
@SpringBootApplication
@RestController
public class IdentifierProviderStub implements IIdentifierService, IIdentifierMgrClient {
    private final Map<String, IdentityPo> rules = new LinkedHashMap<>();

    public static void main(String[] args) {
        SpringApplication.run(IdentifierProviderStub.class, args);
    }

    private static <T> APIResult<T> result(T data) {
        APIResult<T> result = new APIResult<T>();
        result.setData(data);
        return result;
    }

    private IdentityPo byAlias(String alias) {
        return rules.values().stream().filter(rule -> alias.equals(rule.alias)).findFirst().get();
    }

    public synchronized APIResult<Void> save(IdentityPo rule) {
        if (rule.id == null) {
            rule.id = String.valueOf(System.nanoTime());
            rule.curValue = rule.initValue;
        }
        rules.put(rule.id, rule);
        return result(null);
    }

    public APIResult<String> test(IdentityPo rule) {
        return result(rule.rule.replace("{NO}", "" + rule.initValue));
    }

    public synchronized APIResult<APIPageList<IdentityPo>> query(APIRequest request) {
        APIPageList<IdentityPo> page = new APIPageList<IdentityPo>();
        page.dataResult = rules.values().stream().skip((request.pageNo - 1L) * request.pageSize)
                .limit(request.pageSize).collect(Collectors.toList());
        page.totalCount = rules.size();
        return result(page);
    }

    public APIResult<APIPageList<IdentityPo>> querySelectorData(APIRequest request) {
        return query(request);
    }

    public synchronized APIResult<List<IdentityPo>> findAll() {
        return result(rules.values().stream().collect(Collectors.toList()));
    }

    public synchronized APIResult<IdentityPo> get(String id) {
        return result(rules.get(id));
    }

    public synchronized APIResult<Void> remove(String[] ids) {
        rules.keySet().removeAll(Arrays.asList(ids));
        return result(null);
    }

    public synchronized APIResult<String> getNextIdByAlias(String identifierAlias) {
        APIResult<String> next = testGetNextIdByAlias(identifierAlias);
        byAlias(identifierAlias).curValue++;
        return next;
    }

    public synchronized APIResult<String> testGetNextIdByAlias(String identifierAlias) {
        IdentityPo rule = byAlias(identifierAlias);
        return result(rule.rule.replace("{NO}", "" + rule.curValue));
    }

    public synchronized APIResult<Void> recoverByAlias(String alias) {
        IdentityPo rule = byAlias(alias);
        rule.curValue = rule.initValue;
        return result(null);
    }
}
