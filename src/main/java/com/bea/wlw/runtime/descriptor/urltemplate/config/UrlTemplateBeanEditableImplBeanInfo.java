/*
 * Supplies JavaBeans introspection data for UrlTemplateBeanImpl: a bean descriptor plus read/write
 * descriptors for Name, Value and IgnoreVerify. Each descriptor carries seven named attributes:
 * binding, changable, depends, declare, configurable, key and dynamic. The values are the same
 * across all three properties except key, which is true only for Name.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateBeanEditableImplBeanInfo extends SimpleBeanInfo
  {
	/**
	 * Created per BeanInfo instance, while the property array is shared statically.
	 */
	BeanDescriptor bd = new BeanDescriptor(UrlTemplateBeanImpl.class);
	/**
	 * Static cache filled by the first successful getPropertyDescriptors call; later calls from
	 * any instance return this same array.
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
			
			// Class lookup and the getter and setter check happen here; a missing class or
			// accessor throws into the catch below.
			pd = new PropertyDescriptor("Name",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"),
				"getName", "setName");
			pd.setValue("binding", false);
            pd.setValue("changable", true);
            pd.setValue("depends", false);
            pd.setValue("declare", false);
            pd.setValue("configurable", true);
            // Only Name is flagged as key; Value and IgnoreVerify set it false.
            pd.setValue("key", true);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			pd = new PropertyDescriptor("Value",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"),
				"getValue", "setValue");
			pd.setValue("binding", false);
            pd.setValue("changable", true);
            pd.setValue("depends", false);
            pd.setValue("declare", false);
            pd.setValue("configurable", true);
            pd.setValue("key", false);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			pd = new PropertyDescriptor("IgnoreVerify",
				Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateBeanImpl"),
				"getIgnoreVerify", "setIgnoreVerify");
			pd.setValue("binding", false);
            pd.setValue("changable", true);
            pd.setValue("depends", false);
            pd.setValue("declare", false);
            pd.setValue("configurable", true);
            pd.setValue("key", false);
            pd.setValue("dynamic", true);
			list.add(pd);
				
			// Assigned only once all three descriptors succeed, so a failed attempt leaves pds
			// null and the next call rebuilds it.
			pds = (PropertyDescriptor[]) 
				list.toArray(new PropertyDescriptor[0]);

			return pds;

		}
		catch(Throwable t) {
			// Every Throwable is printed and turned into AssertionError, so callers never get a
			// partial or null array.
			t.printStackTrace();
			throw new AssertionError
				("Failed to create PropertyDescriptors for UrlTemplateBeanEditableImplBeanInfo");
		}
	}
  }
