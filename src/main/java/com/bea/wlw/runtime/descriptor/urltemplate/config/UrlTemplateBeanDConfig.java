package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

/**
 * DConfigBean over one UrlTemplateBean node. Each setter writes through to the node, then fires a
 * change event and marks the bean modified.
 */
public class UrlTemplateBeanDConfig extends BasicDConfigBean {

   private static final boolean debug = Debug.isDebug("config");

   private UrlTemplateBean beanTreeNode;

  /**
   * Wraps the given descriptor bean tree node under the given parent DCB.
   */
   public UrlTemplateBeanDConfig (DDBean ddBean, DescriptorBean beanTree, 
   							 DConfigBean parent) throws ConfigurationException {
      super(ddBean);
      // beanTree must implement UrlTemplateBean, or construction fails with ClassCastException.
      beanTreeNode = (UrlTemplateBean)beanTree;
      this.beanTree = beanTree;
      this.parent = (BasicDConfigBean)parent;
      initXpaths();
      customInit();	
   }
	
	private void initXpaths() throws ConfigurationException {
      // The list stays empty, so xpaths is an empty array and no child DD beans are ever matched.
      List list = new ArrayList();
 	
      	xpaths = (String[])list.toArray(new String[0]);
	}
	private void customInit() throws ConfigurationException {
		return;
	}

  /**
   * This DCB has no child beans, so no child is ever created.
   */
 
  public DConfigBean createDConfigBean (DDBean ddBeanRoot, DConfigBean parent) throws ConfigurationException {
	return null;
  }
  


  /**
   * Returns the key property for this DCB.
   */

  public String keyPropertyValue() {
  	// Name is the key, as the BeanInfo's "key" flag says. Renaming changes this bean's identity.
  	return getName();
  }


  /**
   * Changes the key property.
   */

  public void initKeyPropertyValue(String key) {
   	setName(key);
  }

  /**
   * Returns the properties of this DCB in the DCB format.
   */

   public String getDCBProperties() {
      StringBuffer mystring = new StringBuffer();
       
      mystring.append("Name: ");
      // Only Name is listed; Value and IgnoreVerify do not appear here.
      mystring.append(beanTreeNode.getName());
      mystring.append("\n");
      
      return mystring.toString();
   }
  

  /**
   * call this if the bean contains object state not directly controlled 
   * by the accessor functions
   */

  public void validate() throws ConfigurationException {
  }

  
  /**
   * Returns the value of name.
   */

  public String getName() {
    return beanTreeNode.getName();
  }
	
  /**
   * Sets the value of name.
   */

  public void setName(String name) {
    beanTreeNode.setName(name);
	   // Old and new values are both null, so listeners learn which property changed but not its
	   // values.
	   PropertyChangeEvent pce = new PropertyChangeEvent(this, "Name", null, null);
		   firePropertyChange(pce);
	   setModified(true);
  }
	
  /**
   * Returns the value of value.
   */

  public String getValue() {
    return beanTreeNode.getValue();
  }
	
  /**
   * Sets the value of value.
   */

  public void setValue(String value) {
    beanTreeNode.setValue(value);
	   PropertyChangeEvent pce = new PropertyChangeEvent(this, "Value", null, null);
		   firePropertyChange(pce);
	   setModified(true);
  }
	
  /**
   * Returns the value of ignoreVerify.
   */

  public boolean getIgnoreVerify() {
    return beanTreeNode.getIgnoreVerify();
  }
	
  /**
   * Sets the value of ignoreVerify.
   */

  public void setIgnoreVerify(boolean ignoreVerify) {
    beanTreeNode.setIgnoreVerify(ignoreVerify);
	   PropertyChangeEvent pce = new PropertyChangeEvent(this, "IgnoreVerify", null, null);
		   firePropertyChange(pce);
	   setModified(true);
  }
	
}
