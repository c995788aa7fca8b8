/*
 * Builds an identity key for a descriptor bean from an application name, an optional web module
 * URI and the package of the bean's class. Equality, hashing and printing all use only that
 * string. ConfigModuleFactory keys its static bean and listener maps with it, so bean classes
 * sharing a package within one module resolve to the same entry.
 */
package com.bea.wlw.runtime.descriptor.module;

import java.io.Serializable;

import javax.servlet.ServletContext;

import weblogic.application.ApplicationAccess;
import weblogic.servlet.internal.WebAppServletContext;

public class DescriptorBeanId implements Serializable {
  private String appName;
  private String webAppUri;
  private String uniqueId;

  public DescriptorBeanId(String applicationId, String webModuleUri, Class beanClass) {
    init(applicationId, webModuleUri, beanClass);
  }

  /**
   * Works only with a WebLogic servlet context; any other ServletContext fails this cast with
   * ClassCastException.
   */
  public DescriptorBeanId(ServletContext ctx, Class beanClass) {
    WebAppServletContext wlCtx = (WebAppServletContext) ctx;
    init(wlCtx.getApplicationContext().getApplicationId(), wlCtx.getWebAppModule().getModuleURI(), beanClass);
  }

  private void init(String applicationId, String webModuleUri, Class beanClass) {
    // A null application id falls back to the name of the application currently being processed.
    if (applicationId == null) {
      applicationId = ApplicationAccess.getApplicationAccess().getCurrentApplicationName();
    }

    appName = applicationId;
    webAppUri = webModuleUri;

    String uniqueModuleName = appName;
    if (webAppUri != null) {
      if (uniqueModuleName == null) {
        uniqueModuleName = webAppUri;
      } else {
        uniqueModuleName = uniqueModuleName + "/" + webAppUri;
      }
    }
    // For application "shop", URI "web.war" and package "a.b" this gives "shop/web.war#a.b"; with
    // no URI it gives "shop#a.b".
    uniqueId = uniqueModuleName + "#" + beanClass.getPackage().getName();
  }

  public String getUniqueId() {
    return uniqueId;
  }

  /**
   * Any other type, including null, is unequal; matching ids must agree on the full key string.
   */
  public boolean equals(Object that) {
    return that instanceof DescriptorBeanId && uniqueId.equals(((DescriptorBeanId) that).uniqueId);
  }

  public int hashCode() {
    return uniqueId.hashCode();
  }

  public String toString() {
    return uniqueId;
  }
}
