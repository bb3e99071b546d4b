// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper.win32.com.server;

import com.jniwrapper.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual table of a COM interface served from Java: its methods in slot order. No COM client
 * can reach it here.
 */
public class CoInterfaceVTBL
{
    private final CoClassMetaInfo coClassMetaInfo;
    private final List members = new ArrayList();

    public CoInterfaceVTBL(CoClassMetaInfo coClassMetaInfo)
    {
        this.coClassMetaInfo = coClassMetaInfo;
    }

    public CoClassMetaInfo getCoClassMetaInfo()
    {
        return coClassMetaInfo;
    }

    public void addMembers(Parameter[] callbacks)
    {
        for (int i = 0; i < callbacks.length; i++)
        {
            members.add(callbacks[i]);
        }
    }

    public int getMemberCount()
    {
        return members.size();
    }

    public VirtualMethodCallback getMember(int slot)
    {
        return (VirtualMethodCallback) members.get(slot);
    }

    /**
     * One slot: the Java method of the given name, its return value and parameters, and the
     * position of the out-parameter that carries the result (-1 if none).
     */
    public static class VirtualMethodCallback extends Parameter
    {
        private final Object target;
        private final String methodName;
        private final Parameter returnValue;
        private final Parameter[] parameters;
        private final int returnValueIndex;

        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] parameters)
        {
            this(target, methodName, returnValue, parameters, -1);
        }

        public VirtualMethodCallback(Object target, String methodName, Parameter returnValue, Parameter[] parameters, int returnValueIndex)
        {
            this.target = target;
            this.methodName = methodName;
            this.returnValue = returnValue;
            this.parameters = parameters;
            this.returnValueIndex = returnValueIndex;
        }

        public Object getTarget()
        {
            return target;
        }

        public String getMethodName()
        {
            return methodName;
        }

        public Parameter getReturnValue()
        {
            return returnValue;
        }

        public Parameter[] getParameters()
        {
            return parameters;
        }

        public int getReturnValueIndex()
        {
            return returnValueIndex;
        }

        public int getByteLength()
        {
            return 4;
        }
    }
}
