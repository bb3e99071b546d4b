package com.evnorex.bfc.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/*
 * This class provides facilities to create java objects, initialize them using a constructor
 * accepting objects, and query the objects after they have been initialized.
 */
public class ReflectiveInstantiator {

  /*
   * Members
   */
  private Class clazz = null;
  private Constructor constructor = null;
  private Object instance = null;

  /**
   * classname must be fully qualified.
   */
  public ReflectiveInstantiator( String classname ) throws ClassNotFoundException {
    this.clazz = Class.forName( classname );
  }


  /**
   * The class must have an accessible no-argument constructor.
   */
  public Object createDefaultInstance() throws IllegalAccessException, InstantiationException {
    return this.clazz.newInstance();
  }

  /**
   * Each name is loaded with Class.forName, so primitive type names like "int" cannot be given
   * here.
   */
  public void setConstructorByNames( String[] args ) throws ClassNotFoundException, NoSuchMethodException {
    // contruct the class[] used to parameterize the constructor
    Class[] argumentsClass = new Class[args.length];
    for( int index = 0; index < argumentsClass.length; index++ )  {
      argumentsClass[index] = Class.forName( args[index] ); }

    // construct the one we're supposed to call
    this.setConstructor( argumentsClass );
  }


  public void setConstructor( Class[] arg ) throws NoSuchMethodException {
    // Only public constructors are found by getConstructor.
    this.constructor = clazz.getConstructor( arg );
  }


  public void setConstructorByName( String args ) throws NoSuchMethodException, ClassNotFoundException {
    Class[] cls = new Class[1];
    cls[0] = Class.forName( args );
    this.setConstructor( cls );
  }


  /**
   * Needs one of the setConstructor methods to have run first. The arguments must match that
   * constructor's parameter types.
   */
  public void createInstance( Object[] object ) throws InvocationTargetException, IllegalAccessException, InstantiationException {
    this.instance = this.constructor.newInstance( object );
  }


  public Object getInstance() {
    return this.instance;
  }


  public void createInstanceWith( Object object ) throws InstantiationException, IllegalAccessException, InvocationTargetException {
    Object[]  oneObject = new Object[1];
    oneObject[0] = object;
    createInstance( oneObject );
  }

}
