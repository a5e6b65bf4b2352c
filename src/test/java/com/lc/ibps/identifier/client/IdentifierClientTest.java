/*
 * Runs the example's client beans against the in-memory provider, which starts in the same Spring
 * Boot test on a random port, and points service discovery there before each test. All tests share
 * one context and therefore one provider whose rules persist, so each test uses its own alias.
 */
package com.lc.ibps.identifier.client;

import static com.lc.ibps.identifier.example.IdentifierExample.rule;
import static org.junit.jupiter.api.Assertions.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.example.IdentifierExample;
import com.lc.ibps.identifier.provider.IdentifierProviderStub;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;

@SpringBootTest(classes = {IdentifierExample.class, IdentifierProviderStub.class},
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class IdentifierClientTest {
    private static final int UNAVAILABLE = StateEnum.UNAVAILABLE_SERVICE.getCode();

    @Autowired
    private IIdentifierClient client;
    @Autowired
    private IIdentifierMgrClient mgrClient;
    @Autowired
    private SimpleDiscoveryProperties discovery;
    @LocalServerPort
    private int port;

    @BeforeEach
    void target() {
        // Aims the first instance listed for ibps-identifier-provider at this test's server; this
        // fails if no instance is listed under that name. JUnit makes a new test object per
        // method, so port holds the injected value again here.
        discovery.getInstances().get("ibps-identifier-provider").get(0).setPort(port);
    }

    private IdentityPo save(String alias) {
        mgrClient.save(rule(alias));
        // save returns no data, so the saved rule, with the id the provider gave it, is found by
        // alias; get() throws if no rule has that alias.
        return client.findAll().getData().stream().filter(r -> alias.equals(r.alias)).findFirst().get();
    }

    @Test
    void fallbackAnswersWhenNothingListens() {
        // Nothing listens on port 1, so both calls fail to connect and their fallbacks answer.
        port = 1;
        target();
        for (APIResult<?> result : new APIResult<?>[] {client.findAll(), mgrClient.test(new IdentityPo())}) {
            assertEquals(UNAVAILABLE, result.getState());
            assertTrue(result.getCause().matches("ibps-identifier-provider:.*Connection refused.*"));
        }
    }

    @Test
    void saveKeepsARuleAndRefusesABlankAlias() {
        // A new rule's counter starts at initValue, which rule sets to 1.
        assertEquals(1, save("save").curValue);
        assertEquals(UNAVAILABLE, mgrClient.save(rule(" ")).getState());
    }

    @Test
    void testGivesTheFirstIdWithoutSaving() {
        assertEquals("ORD-1", mgrClient.test(rule("test")).getData());
        // The alias was only tested, never saved, so the provider's lookup fails and the client's
        // fallback state is expected.
        assertEquals(UNAVAILABLE, client.getNextIdByAlias("test").getState());
    }

    @Test
    void readsRules() {
        String id = save("read").id;
        APIRequest request = new APIRequest();
        // With one row per page, a page number equal to the rule count is the last page, and rules
        // keep insertion order, so it holds the rule just saved: with 4 rules, pageNo 4 skips 3
        // rows.
        request.pageNo = client.findAll().getData().size();
        request.pageSize = 1;
        assertEquals(request.pageNo, client.query(request).getData().totalCount);
        assertEquals(id, client.querySelectorData(request).getData().dataResult.get(0).id);
        assertEquals("read", client.get(id).getData().alias);
    }

    @Test
    void removesRulesByIds() {
        String id = save("remove").id;
        client.remove(new String[] {save("remove2").id, id});
        assertNull(client.get(id).getData());
    }

    @Test
    void nextIdMovesTheCounterPreviewKeepsItAndRecoverResetsIt() {
        save("next");
        // The counter starts at 1: the preview gives ORD-1 and keeps it, the next two calls give
        // ORD-1 and ORD-2 and leave it at 3, and recover puts it back to 1.
        assertEquals("ORD-1", client.testGetNextIdByAlias("next").getData());
        assertEquals("ORD-1", client.getNextIdByAlias("next").getData());
        assertEquals("ORD-2", client.getNextIdByAlias("next").getData());
        client.recoverByAlias("next");
        assertEquals("ORD-1", client.getNextIdByAlias("next").getData());
    }
}
