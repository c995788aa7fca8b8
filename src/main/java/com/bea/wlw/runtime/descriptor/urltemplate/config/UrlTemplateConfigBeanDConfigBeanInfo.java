/*
 * Supplies JavaBeans introspection data for UrlTemplateConfigBeanDConfig: a bean descriptor and
 * four property descriptors, for UrlTemplates, UrlTemplateRefGroups, ValidationState and
 * SecondaryDescriptors, each tagged with named Boolean attributes. The array is built on the first
 * call and kept in a static field.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateConfigBeanDConfigBeanInfo extends SimpleBeanInfo
{
  BeanDescriptor bd = new BeanDescriptor(com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanDConfig.class);
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return this.bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    if (pds != null)
      return pds;

    List _props = new ArrayList();
    try
    {
      PropertyDescriptor p;
      // A null write method makes UrlTemplates read-only to introspection; UrlTemplateRefGroups
      // and SecondaryDescriptors are declared the same way.
      p = new PropertyDescriptor("UrlTemplates", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanDConfig"), "getUrlTemplates", null);

      // The attribute keys here are "dependency" and "declaration", not the "depends" and
      // "declare" used in UrlTemplateBeanImplBeanInfo, so each set must be read by its own keys.
      p.setValue("dependency", Boolean.valueOf(false));

      p.setValue("declaration", Boolean.valueOf(false));

      p.setValue("configurable", Boolean.valueOf(true));

      p.setValue("key", Boolean.valueOf(false));

      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      p = new PropertyDescriptor("UrlTemplateRefGroups", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanDConfig"), "getUrlTemplateRefGroups", null);

      p.setValue("dependency", Boolean.valueOf(false));

      p.setValue("declaration", Boolean.valueOf(false));

      p.setValue("configurable", Boolean.valueOf(true));

      p.setValue("key", Boolean.valueOf(false));

      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      // ValidationState is the only property here with a setter, and the only one of the first
      // three marked not configurable.
      p = new PropertyDescriptor("ValidationState", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanDConfig"), "getValidationState", "setValidationState");

      p.setValue("dependency", Boolean.valueOf(false));

      p.setValue("declaration", Boolean.valueOf(false));

      p.setValue("configurable", Boolean.valueOf(false));

      p.setValue("key", Boolean.valueOf(false));

      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      p = new PropertyDescriptor("SecondaryDescriptors", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanDConfig"), "getSecondaryDescriptors", null);

      // Boolean.FALSE is the same cached object that Boolean.valueOf(false) returns, so these
      // values compare equal to the others.
      p.setValue("dependency", Boolean.FALSE);

      p.setValue("declaration", Boolean.FALSE);

      p.setValue("configurable", Boolean.FALSE);

      p.setValue("key", Boolean.FALSE);

      p.setValue("dynamic", Boolean.FALSE);

      _props.add(p);
      pds = (PropertyDescriptor[])_props.toArray(new PropertyDescriptor[0]);
      return pds;
    } catch (Throwable throwable) {
      // Any failure, including a missing class or accessor, skips the return, is printed and then
      // surfaces as the AssertionError that follows.
      throwable.printStackTrace();
    }throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateConfigBeanDConfigBeanInfo");
  }
}
