/*
 * Tests the deployment-configuration side of the bean tree: the DConfig beans that wrap the
 * url-template beans for editing, and the BeanInfo classes that describe both the Impl and DConfig
 * classes to java.beans introspection. DConfig setters must write through to the wrapped
 * descriptor bean and fire one PropertyChangeEvent with the DConfig as source, marking it
 * modified. The listen and assertChanged helpers capture and check those events. The introspection
 * tests check key and configurable attributes and write methods, and that each Editable BeanInfo
 * lists the same properties as its Impl counterpart.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import static com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImplTest.sampleConfig;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

public class UrlTemplateConfigDConfigTest {

  @Test
  public void rootDConfigHoldsANewOrAnExistingConfig() throws Exception {
    // Built without an existing bean, the root DConfig starts empty: no templates, no groups and
    // no secondary descriptors.
    UrlTemplateConfigBeanDConfig fresh = new UrlTemplateConfigBeanDConfig(null, new WebLogicDeploymentConfiguration(),
        "WEB-INF/url-template-config.xml", new DescriptorSupport());
    assertEquals(0, fresh.getUrlTemplates().length);
    assertEquals(0, fresh.getUrlTemplateRefGroups().length);
    assertEquals(0, fresh.getSecondaryDescriptors().length);
    List<PropertyChangeEvent> events = listen(fresh);
    fresh.setValidationState(UrlTemplateValidationState.INVALID);
    assertEquals(UrlTemplateValidationState.INVALID, fresh.getValidationState());
    assertChanged(fresh, events, "ValidationState");

    UrlTemplateConfigBeanImpl config = sampleConfig();
    // Given an existing config, the DConfig exposes that config's children; the root has no key,
    // so keyPropertyValue is null.
    UrlTemplateConfigBeanDConfig existing = new UrlTemplateConfigBeanDConfig(null, new WebLogicDeploymentConfiguration(),
        config, "WEB-INF/url-template-config.xml", new DescriptorSupport());
    assertArrayEquals(config.getUrlTemplates(), existing.getUrlTemplates());
    assertArrayEquals(config.getUrlTemplateRefGroups(), existing.getUrlTemplateRefGroups());
    assertNull(existing.keyPropertyValue());
  }

  @Test
  public void nodeDConfigsWriteThroughAndReportTheChange() throws Exception {
    UrlTemplateConfigBeanImpl config = sampleConfig();
    UrlTemplateBean home = config.lookupUrlTemplate("home");
    UrlTemplateBeanDConfig template = new UrlTemplateBeanDConfig(null, (DescriptorBean) home, null);
    List<PropertyChangeEvent> events = listen(template);
    template.setValue("/start.jsp");
    assertEquals("/start.jsp", home.getValue());
    assertChanged(template, events, "Value");
    template.setIgnoreVerify(true);
    assertTrue(home.getIgnoreVerify());
    // The IgnoreVerify event comes second, after the Value event.
    assertEquals("IgnoreVerify", events.get(1).getPropertyName());
    // initKeyPropertyValue renames the wrapped template. The key then reads back as start, and
    // getDCBProperties lists it as "Name: start" followed by a newline.
    template.initKeyPropertyValue("start");
    assertEquals("start", home.getName());
    assertEquals("start", template.keyPropertyValue());
    assertEquals("Name: start\n", template.getDCBProperties());

    UrlTemplateRefGroupBean main = config.lookupUrlTemplateRefGroup("main");
    UrlTemplateRefGroupBeanDConfig group = new UrlTemplateRefGroupBeanDConfig(null, (DescriptorBean) main, null);
    events = listen(group);
    group.setName("top");
    assertEquals("top", main.getName());
    assertChanged(group, events, "Name");
    assertEquals("top", group.keyPropertyValue());
    assertEquals("Name: top\n", group.getDCBProperties());
    // The group DConfig's refs are the wrapped group's own ref bean instances.
    assertSame(main.getUrlTemplateRefs()[0], group.getUrlTemplateRefs()[0]);

    UrlTemplateRefBean info = main.lookupUrlTemplateRef("info");
    UrlTemplateRefBeanDConfig ref = new UrlTemplateRefBeanDConfig(null, (DescriptorBean) info, null);
    events = listen(ref);
    ref.setKey("about");
    assertEquals("about", info.getKey());
    assertChanged(ref, events, "Key");
    assertEquals("about", ref.keyPropertyValue());
    // The template name is still about from the sample; only the key changed, here to the same
    // text.
    assertEquals("about", ref.getTemplateName());
    assertEquals("Key: about\n", ref.getDCBProperties());
  }

  @Test
  public void introspectionFindsEachBeanInfo() throws Exception {
    // Four beans, each checked as both an Impl and a DConfig class. keys gives the expected key
    // property name for each bean, with null for the root, which has none.
    String[] beans = {"UrlTemplateBean", "UrlTemplateRefGroupBean", "UrlTemplateRefBean", "UrlTemplateConfigBean"};
    String[] keys = {"Name", "Name", "Key", null};
    int described = 0;
    for (int i = 0; i < beans.length; i++) {
      for (String suffix : new String[] {"Impl", "DConfig"}) {
        Class beanClass = Class.forName(UrlTemplateBean.class.getPackage().getName() + "." + beans[i] + suffix);
        BeanInfo info = Introspector.getBeanInfo(beanClass);
        assertSame(beanClass, info.getBeanDescriptor().getBeanClass());
        for (PropertyDescriptor property : info.getPropertyDescriptors()) {
          if (property.getValue("key") == null) {
            continue; // a property of the base class, which no BeanInfo of this project describes
          }
          described++;
          // The Boolean key attribute is compared with the boxed result of the name test. So key
          // must be TRUE on the key property and FALSE on every other described property.
          assertEquals(beanClass + "." + property.getName(), property.getName().equals(keys[i]),
              property.getValue("key"));
          // Array properties must have no setter, while scalar properties flagged changable must
          // have one.
          if (property.getPropertyType().isArray()) {
            assertNull(property.getName(), property.getWriteMethod());
          } else if (Boolean.TRUE.equals(property.getValue("changable"))) {
            assertNotNull(beanClass + "." + property.getName(), property.getWriteMethod());
          }
        }
      }
    }
    // The total number of described properties across the eight classes; adding or removing a
    // described property in any of these BeanInfos changes it.
    assertEquals(21, described);

    // On both root classes, ValidationState is writable but not configurable, while UrlTemplates
    // is configurable.
    for (Class beanClass : new Class[] {UrlTemplateConfigBeanImpl.class, UrlTemplateConfigBeanDConfig.class}) {
      PropertyDescriptor state = property(Introspector.getBeanInfo(beanClass), "ValidationState");
      assertNotNull(state.getWriteMethod());
      assertEquals(Boolean.FALSE, state.getValue("configurable"));
      assertEquals(Boolean.TRUE, property(Introspector.getBeanInfo(beanClass), "UrlTemplates").getValue("configurable"));
    }
  }

  @Test
  public void editableBeanInfosDescribeTheSamePropertiesAsTheImplOnes() {
    assertSameProperties(new UrlTemplateBeanImplBeanInfo(), new UrlTemplateBeanEditableImplBeanInfo());
    assertSameProperties(new UrlTemplateRefGroupBeanImplBeanInfo(), new UrlTemplateRefGroupBeanEditableImplBeanInfo());
    assertSameProperties(new UrlTemplateRefBeanImplBeanInfo(), new UrlTemplateRefBeanEditableImplBeanInfo());
    assertSameProperties(new UrlTemplateConfigBeanImplBeanInfo(), new UrlTemplateConfigBeanEditableImplBeanInfo());
  }

  static void assertSameProperties(BeanInfo impl, BeanInfo editable) {
    // Both BeanInfos must describe the same bean class.
    assertSame(impl.getBeanDescriptor().getBeanClass(), editable.getBeanDescriptor().getBeanClass());
    assertEquals(describe(impl), describe(editable));
  }

  /**
   * Renders each property as one string of its name, read and write methods, and key and
   * configurable attributes; the TreeSet makes the comparison independent of order.
   */
  static TreeSet<String> describe(BeanInfo info) {
    TreeSet<String> properties = new TreeSet<String>();
    for (PropertyDescriptor property : info.getPropertyDescriptors()) {
      properties.add(property.getName() + " " + property.getReadMethod() + " " + property.getWriteMethod()
          + " key=" + property.getValue("key") + " configurable=" + property.getValue("configurable"));
    }
    return properties;
  }

  static PropertyDescriptor property(BeanInfo info, String name) {
    for (PropertyDescriptor property : info.getPropertyDescriptors()) {
      if (property.getName().equals(name)) {
        return property;
      }
    }
    throw new AssertionError("no property " + name);
  }

  static List<PropertyChangeEvent> listen(BasicDConfigBean bean) {
    List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
    // Each property change event is appended in the order it fires.
    bean.addPropertyChangeListener(events::add);
    return events;
  }

  static void assertChanged(BasicDConfigBean bean, List<PropertyChangeEvent> events, String property) {
    // Exactly one event per setter call, named for the property and sourced by the DConfig bean
    // itself, with the bean then marked modified.
    assertEquals(1, events.size());
    assertEquals(property, events.get(0).getPropertyName());
    assertSame(bean, events.get(0).getSource());
    assertTrue(bean.isModified());
  }
}
