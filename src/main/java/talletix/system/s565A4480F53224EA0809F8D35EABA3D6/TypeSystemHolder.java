package talletix.system.s565A4480F53224EA0809F8D35EABA3D6;

import com.bea.xml.SchemaTypeSystem;

public class TypeSystemHolder {


    /**
     * Built once during class initialization; an exception here surfaces as
     * ExceptionInInitializerError and leaves the class unusable.
     */
    public static final SchemaTypeSystem typeSystem =
        loadTypeSystem ();
    
    private TypeSystemHolder() {}
   
    
    private static final SchemaTypeSystem loadTypeSystem ()
    {
        try
        {
	        // Loads through this holder's own class loader, with initialization, so the
	        // implementation resolves beside the generated classes.
	        Class clazz = Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true, (typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("talletix.system.s565A4480F53224EA0809F8D35EABA3D6.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
	        // The constructor receives this holder class.
	        return (SchemaTypeSystem)clazz.getConstructor(new Class[] {classClass == null ? (classClass = classForName("java.lang.Class")) : classClass}).newInstance(new Object[] {typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("talletix.system.s565A4480F53224EA0809F8D35EABA3D6.TypeSystemHolder")) : typeSystemHolderClass});
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load com.bea.xbean.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl ("
                + e.toString()
                + "): is the version of xbean.jar correct?",
                e );
        }
    }

	/**
	 * Filled lazily on first use by classForName, then reused.
	 */
	static Class typeSystemHolderClass;
	static Class classClass;

	static Class classForName(String className)
	{
	    try
	    {
	      return Class.forName(className);
	    }
	    catch (ClassNotFoundException e)
	    {
	      // A missing class becomes an Error, keeping the original exception as its cause.
	      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
	    }
	}

}
