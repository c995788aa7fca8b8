/*
 * Publishes JavaBeans metadata for UrlTemplateRefGroupBeanImpl with the same two properties as the
 * config bean's metadata. Name is readable and writable and marked as the key. UrlTemplateRefs has
 * only a getter. The attribute set differs: it adds "binding" and "changable" and uses "depends"
 * and "declare" as attribute names. The array is built once and cached in a static field shared by
 * all instances.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateRefGroupBeanEditableImplBeanInfo extends SimpleBeanInfo
{
  BeanDescriptor bd = new BeanDescriptor(UrlTemplateRefGroupBeanImpl.class);

  /**
   * Null until the first successful build; later calls on any instance return this cached array
   * without rebuilding it.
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
      pd = new PropertyDescriptor("Name", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanImpl"), "getName", "setName");
      pd.setValue("binding",new Boolean(false));
      pd.setValue("changable",new Boolean(true));
      pd.setValue("depends",new Boolean(false));
      pd.setValue("declare",new Boolean(false));
      pd.setValue("configurable",new Boolean(true));
      pd.setValue("key",new Boolean(true));
      pd.setValue("dynamic",new Boolean(true));

      list.add(pd);

      // A null write method leaves UrlTemplateRefs read-only here, although
      // UrlTemplateRefGroupBeanImpl itself has a public setUrlTemplateRefs.
      pd = new PropertyDescriptor("UrlTemplateRefs", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanImpl"), "getUrlTemplateRefs", null);
      pd.setValue("binding",new Boolean(false));
      pd.setValue("changable",new Boolean(true));
      pd.setValue("depends",new Boolean(false));
      pd.setValue("declare",new Boolean(false));
      pd.setValue("configurable",new Boolean(true));
      pd.setValue("key",new Boolean(false));
      pd.setValue("dynamic",new Boolean(true));

      list.add(pd);

      pds = (PropertyDescriptor[]) list.toArray(new PropertyDescriptor[0]);

      return pds;
    }
    catch (Throwable t)
    {
      // Reflection failures are printed and rethrown as AssertionError rather than returning null
      // or an empty array.
      t.printStackTrace();
      throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateRefGroupBeanEditableImplBeanInfo");
    }
  }
}
