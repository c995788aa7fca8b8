/*
 * Drives the two-phase descriptor update directly on UrlTemplateConfigBeanImpl trees, with no
 * deployment module involved. The update runs prepareUpdate on the deployed descriptor against a
 * proposed one, then activateUpdate or rollbackUpdate. The tests check that the deployed tree ends
 * equal to the proposed one by CRC32 hash, while keeping existing child beans whose keys match.
 * They also check that a BeanUpdateListener on the root hears each phase. Fixtures come from
 * UrlTemplateConfigBeanImplTest.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.hash;
import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.newConfig;
import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.ref;
import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.sampleConfig;
import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;

public class DescriptorUpdateTest {

  /**
   * Records the phase together with the simple class name of the event's source bean, showing
   * which beans in the tree took part in each phase.
   */
  static class RecordingListener implements BeanUpdateListener {
    final List<String> heard = new ArrayList<String>();

    public void prepareUpdate(BeanUpdateEvent event) {
      heard.add("prepare " + event.getSourceBean().getClass().getSimpleName());
    }

    public void activateUpdate(BeanUpdateEvent event) {
      heard.add("activate " + event.getSourceBean().getClass().getSimpleName());
    }

    public void rollbackUpdate(BeanUpdateEvent event) {
      heard.add("rollback " + event.getSourceBean().getClass().getSimpleName());
    }
  }

  /** The sample config with home's value changed, a new template, the group gone and a new group. */
  static UrlTemplateConfigBeanImpl proposedConfig() throws Exception {
    // Compared with sampleConfig: home changes to /start.jsp and about is unchanged. The template
    // contact is added, group main is absent and so removed, and group side is added with ref
    // start pointing to contact.
    UrlTemplateConfigBeanImpl proposed = newConfig();
    template(proposed, "home", "/start.jsp");
    template(proposed, "about", "/about.jsp");
    template(proposed, "contact", "/contact.jsp");
    ref(proposed.createUrlTemplateRefGroup("side"), "start", "contact");
    return proposed;
  }

  @Test
  public void updateBringsTheDeployedTreeToTheProposedOne() throws Exception {
    UrlTemplateConfigBeanImpl deployed = sampleConfig();
    RecordingListener listener = new RecordingListener();
    deployed.addBeanUpdateListener(listener);
    UrlTemplateBean home = deployed.lookupUrlTemplate("home");
    UrlTemplateConfigBeanImpl proposed = proposedConfig();

    // prepareUpdate only works out the change: home still reads /index.jsp until activateUpdate.
    deployed.getDescriptor().prepareUpdate(proposed.getDescriptor());
    assertEquals("/index.jsp", home.getValue());
    deployed.getDescriptor().activateUpdate();

    // The same home instance after activation: it is matched by its key name and updated in place,
    // not replaced.
    assertSame(home, deployed.lookupUrlTemplate("home"));
    assertEquals("/start.jsp", home.getValue());
    assertEquals("/contact.jsp", deployed.lookupUrlTemplate("contact").getValue());
    // The added template is a new bean in the deployed tree, not the proposed instance itself.
    assertNotSame(proposed.lookupUrlTemplate("contact"), deployed.lookupUrlTemplate("contact"));
    assertNull(deployed.lookupUrlTemplateRefGroup("main"));
    assertEquals("contact", deployed.lookupUrlTemplateRefGroup("side").lookupUrlTemplateRef("start").getTemplateName());
    assertEquals(hash(proposed), hash(deployed));
    // Each phase is heard for the root and once for a template bean, with all prepare events
    // before any activate event; no group or ref bean shows up as a source.
    assertEquals(List.of("prepare UrlTemplateConfigBeanImpl", "prepare UrlTemplateBeanImpl",
        "activate UrlTemplateConfigBeanImpl", "activate UrlTemplateBeanImpl"), listener.heard);
  }

  @Test
  public void updateOfARefsTemplateNameReachesTheDeployedRef() throws Exception {
    UrlTemplateConfigBeanImpl deployed = sampleConfig();
    // The proposed tree is a second sample whose only change is that ref info in group main names
    // home instead of about.
    UrlTemplateConfigBeanImpl proposed = sampleConfig();
    ((UrlTemplateRefBeanImpl) proposed.lookupUrlTemplateRefGroup("main").lookupUrlTemplateRef("info"))
        .setTemplateName("home");

    deployed.getDescriptor().prepareUpdate(proposed.getDescriptor());
    deployed.getDescriptor().activateUpdate();

    UrlTemplateRefGroupBean group = deployed.lookupUrlTemplateRefGroup("main");
    assertEquals("home", group.lookupUrlTemplateRef("info").getTemplateName());
    assertEquals("home", group.lookupUrlTemplateRef("start").getTemplateName());
  }

  @Test
  public void rollbackLeavesTheDeployedTreeUnchanged() throws Exception {
    UrlTemplateConfigBeanImpl deployed = sampleConfig();
    long before = hash(deployed);
    RecordingListener listener = new RecordingListener();
    deployed.addBeanUpdateListener(listener);

    deployed.getDescriptor().prepareUpdate(proposedConfig().getDescriptor());
    deployed.getDescriptor().rollbackUpdate();
    // activateUpdate after a rollback must not apply the abandoned change, so the hash still
    // equals the one taken before the update.
    deployed.getDescriptor().activateUpdate();

    assertEquals(before, hash(deployed));
    assertEquals("/index.jsp", deployed.lookupUrlTemplate("home").getValue());
    // Uses contains rather than an exact list: the test only requires the rollback to reach a
    // template bean.
    assertTrue(listener.heard.contains("rollback UrlTemplateBeanImpl"));
  }
}
