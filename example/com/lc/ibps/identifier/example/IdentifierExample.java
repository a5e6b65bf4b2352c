/*
 * Starts a Spring context with no web server and only the identifier client beans, saves an order
 * rule through the manager client and prints the save's state. It then prints two ids drawn in
 * turn for that alias and shuts down. rule builds the sample rule, and the client test reuses it.
 */
package com.lc.ibps.identifier.example;

import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.identifier.client.IIdentifierClient;
import com.lc.ibps.identifier.client.IIdentifierMgrClient;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller of the clients: saves a rule, then takes two ids by its alias.
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps.identifier.client")
@EnableFeignClients(basePackages = "com.lc.ibps.identifier.client")
public class IdentifierExample {
    public static void main(String[] args) {
        ConfigurableApplicationContext context =
                SpringApplication.run(IdentifierExample.class, "--spring.main.web-application-type=none");
        System.out.println("save: state " + context.getBean(IIdentifierMgrClient.class).save(rule("order")).getState());
        IIdentifierClient client = context.getBean(IIdentifierClient.class);
        System.out.println("ids: " + client.getNextIdByAlias("order").getData() + ", "
                + client.getNextIdByAlias("order").getData());
        // Closes the context and ends the program with the context's exit code.
        System.exit(SpringApplication.exit(context));
    }

    public static IdentityPo rule(String alias) {
        // id stays null, which the in-memory provider treats as a new rule: it gives the rule an
        // id and starts its counter at initValue.
        IdentityPo rule = new IdentityPo();
        rule.name = "Order";
        rule.alias = alias;
        rule.rule = "ORD-{NO}";
        rule.initValue = 1;
        return rule;
    }
}
