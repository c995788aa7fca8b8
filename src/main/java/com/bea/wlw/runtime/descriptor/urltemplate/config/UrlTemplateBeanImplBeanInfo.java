/*
 * Describes UrlTemplateBeanImpl to JavaBeans introspection with a bean descriptor and one property
 * descriptor each for Name, Value and IgnoreVerify. Each descriptor is bound to its getter and
 * setter and tagged with named Boolean attributes. The descriptor array is built on the first call
 * and kept in a static field that all instances share.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateBeanImplBeanInfo extends SimpleBeanInfo
{
  BeanDescriptor bd = new BeanDescriptor(com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl.class);
  static PropertyDescriptor[] pds = null;

  public BeanDescriptor getBeanDescriptor() {
    return this.bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Once built, the same array is returned to every caller.
    if (pds != null)
      return pds;

    List _props = new ArrayList();
    try {
      PropertyDescriptor p;
      // Class.forName and the PropertyDescriptor constructor can both fail, for example if a named
      // accessor does not exist; such failures are printed and end in the AssertionError below.
      p = new PropertyDescriptor("Name", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"), "getName", "setName");
      p.setValue("binding", Boolean.valueOf(false));
      p.setValue("changable", Boolean.valueOf(true));
      p.setValue("depends", Boolean.valueOf(false));
      p.setValue("declare", Boolean.valueOf(false));
      p.setValue("configurable", Boolean.valueOf(true));
      // Name is the only property marked as a key, matching the bean's key property.
      p.setValue("key", Boolean.valueOf(true));
      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      p = new PropertyDescriptor("Value", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"), "getValue", "setValue");
      p.setValue("binding", Boolean.valueOf(false));
      p.setValue("changable", Boolean.valueOf(true));
      p.setValue("depends", Boolean.valueOf(false));
      p.setValue("declare", Boolean.valueOf(false));
      p.setValue("configurable", Boolean.valueOf(true));
      p.setValue("key", Boolean.valueOf(false));
      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      // The getter is named getIgnoreVerify rather than using an is prefix, which is why both
      // accessor names are given explicitly.
      p = new PropertyDescriptor("IgnoreVerify", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"), "getIgnoreVerify", "setIgnoreVerify");
      p.setValue("binding", Boolean.valueOf(false));
      p.setValue("changable", Boolean.valueOf(true));
      p.setValue("depends", Boolean.valueOf(false));
      p.setValue("declare", Boolean.valueOf(false));
      p.setValue("configurable", Boolean.valueOf(true));
      p.setValue("key", Boolean.valueOf(false));
      p.setValue("dynamic", Boolean.valueOf(true));

      _props.add(p);
      pds = (PropertyDescriptor[])_props.toArray(new PropertyDescriptor[0]);
      return pds;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateBeanImplBeanInfo");
  }
}
