/*
 * Supplies JavaBeans introspection data for UrlTemplateBeanDConfig. It returns a bean descriptor
 * and three read/write property descriptors, Name, Value and IgnoreVerify. Each property carries
 * the attributes dependency, declaration, configurable, key and dynamic, and the values differ
 * only in key, which is true for Name alone.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateBeanDConfigBeanInfo extends SimpleBeanInfo
  {
	/**
	 * Created per BeanInfo instance, unlike the static property array below.
	 */
	BeanDescriptor bd = new BeanDescriptor(UrlTemplateBeanDConfig.class);
	/**
	 * Filled by the first successful getPropertyDescriptors call and then returned to every
	 * instance, since the field is static.
	 */
	static PropertyDescriptor[] pds = null;

	public BeanDescriptor getBeanDescriptor() {
		return bd;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if(pds != null) { return pds; }

		List list = new ArrayList();
		
	      try {
			PropertyDescriptor pd;
			
			// Resolves the class by name and checks that getName and setName exist; a missing
			// class or accessor throws and lands in the catch below.
			pd = new PropertyDescriptor("Name",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanDConfig"),
				"getName", "setName");
			pd.setValue("dependency", false);
            pd.setValue("declaration", false);
            pd.setValue("configurable", true);
            // Name is the key property, matching keyPropertyValue in UrlTemplateBeanDConfig, which
            // returns getName.
            pd.setValue("key", true);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			pd = new PropertyDescriptor("Value",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanDConfig"),
				"getValue", "setValue");
			pd.setValue("dependency", false);
            pd.setValue("declaration", false);
            pd.setValue("configurable", true);
            pd.setValue("key", false);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			pd = new PropertyDescriptor("IgnoreVerify",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanDConfig"),
				"getIgnoreVerify", "setIgnoreVerify");
			pd.setValue("dependency", false);
            pd.setValue("declaration", false);
            pd.setValue("configurable", true);
            pd.setValue("key", false);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			// Stored only after all three descriptors are built, so a failure leaves the cache
			// empty.
			pds = (PropertyDescriptor[]) 
				list.toArray(new PropertyDescriptor[0]);

			return pds;

		}
		catch(Throwable t) {
			// Any failure, checked or unchecked, is printed and rethrown as AssertionError, so
			// callers never receive a partial array.
			t.printStackTrace();
			throw new AssertionError
				("Failed to create PropertyDescriptors for UrlTemplateBeanDConfigBeanInfo");
		}
	}
  }
