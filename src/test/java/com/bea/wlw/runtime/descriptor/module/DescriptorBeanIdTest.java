/*
 * Checks DescriptorBeanId's identity rules. Two ids are equal, with equal hash codes, when
 * application, web module and the package of the bean class match, whether an id is built from a
 * servlet context or from names. getUniqueId renders an id as application/module#package. A null
 * application falls back to the current application name, so the test sets that name itself before
 * relying on it.
 */
package com.bea.wlw.runtime.descriptor.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBean;
import com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBean;

import weblogic.application.ApplicationAccess;
import weblogic.servlet.internal.WebAppServletContext;

public class DescriptorBeanIdTest {
  /**
   * The package part expected in every unique id; both UrlTemplateBean and UrlTemplateConfigBean
   * belong to this package.
   */
  private static final String PACKAGE = UrlTemplateConfigBean.class.getPackage().getName();

  @Test
  public void idsOfOneApplicationModuleAndPackageAreEqualWhateverTheClass() {
    DescriptorBeanId fromServletContext =
        new DescriptorBeanId(new WebAppServletContext("shop", "store.war"), UrlTemplateConfigBean.class);
    DescriptorBeanId fromNames = new DescriptorBeanId("shop", "store.war", UrlTemplateBean.class);
    assertEquals(fromServletContext, fromNames);
    assertEquals(fromServletContext.hashCode(), fromNames.hashCode());
    assertNotEquals(fromNames, new DescriptorBeanId("shop", "admin.war", UrlTemplateBean.class));
    // The test class sits in a different package, so this id differs even with the same
    // application and module.
    assertNotEquals(fromNames, new DescriptorBeanId("shop", "store.war", DescriptorBeanIdTest.class));
  }

  @Test
  public void uniqueIdNamesApplicationModuleAndPackage() {
    assertEquals("shop/store.war#" + PACKAGE, new DescriptorBeanId("shop", "store.war", UrlTemplateBean.class).getUniqueId());
    // With no web module the id is application-level: "shop#" followed by the package, with no
    // slash.
    assertEquals("shop#" + PACKAGE, new DescriptorBeanId("shop", null, UrlTemplateBean.class).getUniqueId());
    // A null application and no current name: the unique id is just the module and the package.
    ApplicationAccess.getApplicationAccess().setCurrentApplicationName(null);
    assertEquals("store.war#" + PACKAGE, new DescriptorBeanId(null, "store.war", UrlTemplateBean.class).getUniqueId());
    // Once a current application is set, a null application takes it, giving
    // current/store.war#package.
    ApplicationAccess.getApplicationAccess().setCurrentApplicationName("current");
    assertEquals("current/store.war#" + PACKAGE,
        new DescriptorBeanId(null, "store.war", UrlTemplateBean.class).getUniqueId());
  }
}
