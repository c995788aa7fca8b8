// Stand-in for the application server's class: the base of a DConfigBean over a node of a descriptor bean tree.
package weblogic.deploy.api.spi.config;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.XpathEvent;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.BeanNotFoundException;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.descriptor.DescriptorBean;

public abstract class BasicDConfigBean implements DConfigBean {
  protected DescriptorBean beanTree;
  protected BasicDConfigBean parent;
  protected String[] xpaths;

  private final DDBean ddBean;
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
  private boolean modified;

  public BasicDConfigBean(DDBean ddBean) {
    this.ddBean = ddBean;
  }

  public DDBean getDDBean() {
    return ddBean;
  }

  public String[] getXpaths() {
    return xpaths;
  }

  public DConfigBean getDConfigBean(DDBean child) throws ConfigurationException {
    return createDConfigBean(child, this);
  }

  /** No child DConfigBean is kept, so there is none to remove. */
  public void removeDConfigBean(DConfigBean child) throws BeanNotFoundException {
    throw new BeanNotFoundException("Not a child of this bean: " + child);
  }

  public void notifyDDChange(XpathEvent event) {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    listeners.removePropertyChangeListener(listener);
  }

  protected void firePropertyChange(PropertyChangeEvent event) {
    listeners.firePropertyChange(event);
  }

  public void setModified(boolean modified) {
    this.modified = modified;
  }

  public boolean isModified() {
    return modified;
  }

  public abstract DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parent) throws ConfigurationException;

  public abstract String keyPropertyValue();

  public abstract void initKeyPropertyValue(String key);

  public abstract String getDCBProperties();

  public abstract void validate() throws ConfigurationException;
}
