/*
 * Publishes JavaBeans metadata for UrlTemplateRefGroupBeanDConfig with two properties. Name is
 * readable and writable and flagged as the key. UrlTemplateRefs is read-only because it has no
 * write method. Both carry the same named Boolean attributes, set through setValue. The descriptor
 * array is built on the first call and then reused from a static field shared by every instance.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateRefGroupBeanDConfigBeanInfo extends SimpleBeanInfo
{
  BeanDescriptor bd = new BeanDescriptor(UrlTemplateRefGroupBeanDConfig.class);

  /**
   * Stays null until the first call to getPropertyDescriptors succeeds; after that, every instance
   * returns this same array.
   */
  static PropertyDescriptor pds[] = null;

  public BeanDescriptor getBeanDescriptor()
  {
    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    if (pds!=null) return pds;

    List list = new ArrayList();

    try
    {
      PropertyDescriptor pd;
      pd = new PropertyDescriptor("Name", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanDConfig"), "getName", "setName");
      pd.setValue("dependency",new Boolean(false));
      pd.setValue("declaration",new Boolean(false));
      pd.setValue("configurable",new Boolean(true));
      pd.setValue("key",new Boolean(true));
      pd.setValue("dynamic",new Boolean(true));

      list.add(pd);

      // Passing null as the write method makes UrlTemplateRefs read-only to introspection, even
      // though its "configurable" attribute is true.
      pd = new PropertyDescriptor("UrlTemplateRefs", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanDConfig"), "getUrlTemplateRefs", null);
      pd.setValue("dependency",new Boolean(false));
      pd.setValue("declaration",new Boolean(false));
      pd.setValue("configurable",new Boolean(true));
      pd.setValue("key",new Boolean(false));
      pd.setValue("dynamic",new Boolean(true));

      list.add(pd);

      pds = (PropertyDescriptor[]) list.toArray(new PropertyDescriptor[0]);

      return pds;
    }
    catch (Throwable t)
    {
      // Any failure, such as a missing class or accessor, is printed and then becomes an
      // AssertionError, so callers never receive a partial array.
      t.printStackTrace();
      throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateRefGroupBeanDConfigBeanInfo");
    }
  }
}
