/*
 * Supplies JavaBeans introspection metadata for UrlTemplateRefGroupBeanImpl: one bean descriptor
 * per instance and a lazily built property descriptor array kept in a static field.
 * getPropertyDescriptors describes two properties, the read-write Name and the read-only
 * UrlTemplateRefs, and tags each with the same set of boolean attributes. The array is stored
 * after the first successful build, so later calls on any instance reuse it.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>This is BeanInfo class for UrlTemplateRefGroupBeanImpl.</p>
 */

public class UrlTemplateRefGroupBeanImplBeanInfo extends SimpleBeanInfo {

   /**
    * <p>Bean Descriptor.</p>
    */
    BeanDescriptor bd = new BeanDescriptor(
                 UrlTemplateRefGroupBeanImpl.class);

   /**
    * <p>Property Descriptor Array.</p>
    */
    static PropertyDescriptor[] pds = null;

   /**
    * <p>Constructor.</p>
    */
    public UrlTemplateRefGroupBeanImplBeanInfo () {
    }

   /**
    * <p>Get Bean Descriptor.</p>
    *
    * @return BeanDescriptor Bean Descriptor.
    */
    public BeanDescriptor getBeanDescriptor() {
        return bd;
    }

   /**
    * <p>Get Property Descriptor Array.</p>
    *
    * @return PropertyDescriptor[] Property Descriptor Array.
    */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Once the static array is set, it is returned as is and the descriptors are not rebuilt.
        if (pds != null)
            return pds;
        List list = new ArrayList();
        try {
        PropertyDescriptor pd;
        // Name has both a getter and a setter, so introspection sees it as read-write; it is the
        // only property marked key below.
        pd = new PropertyDescriptor("Name",
			java.lang.Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanImpl"),
			"getName", "setName");
        pd.setValue("binding", Boolean.valueOf(false));
        pd.setValue("changable", Boolean.valueOf(true));
        pd.setValue("depends", Boolean.valueOf(false));
        pd.setValue("declare", Boolean.valueOf(false));
        pd.setValue("configurable", Boolean.valueOf(true));
        pd.setValue("key", Boolean.valueOf(true));
        pd.setValue("dynamic", Boolean.valueOf(true));
        list.add(pd);
        // A null write method makes UrlTemplateRefs read-only; its attributes match Name's except
        // that key is false.
        pd = new PropertyDescriptor("UrlTemplateRefs",
			java.lang.Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefGroupBeanImpl"),
			"getUrlTemplateRefs", null);
        pd.setValue("binding", Boolean.valueOf(false));
        pd.setValue("changable", Boolean.valueOf(true));
        pd.setValue("depends", Boolean.valueOf(false));
        pd.setValue("declare", Boolean.valueOf(false));
        pd.setValue("configurable", Boolean.valueOf(true));
        pd.setValue("key", Boolean.valueOf(false));
        pd.setValue("dynamic", Boolean.valueOf(true));
        list.add(pd);
        } catch(Throwable t) {
             t.printStackTrace();
             // Any failure, such as a missing class or accessor, becomes an AssertionError before
             // the static field is assigned, so no partial array is ever cached.
             throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateRefGroupBeanImplBeanInfo");
        }
        // The array keeps insertion order: Name first, then UrlTemplateRefs.
        pds = (PropertyDescriptor[])list.toArray(new PropertyDescriptor[0]);
        return pds;
    }


}
