// Stand-in for the native Windows/COM bridge (com.jniwrapper): no native layer here.
package com.jniwrapper;

/**
 * A native structure: its members in order, laid out one after another.
 */
public class Structure extends Parameter
{
    private Parameter[] members = new Parameter[0];

    public Structure()
    {
    }

    public Structure(Parameter[] members)
    {
        init(members);
    }

    protected void init(Parameter[] members)
    {
        this.members = members;
    }

    public Parameter[] getMembers()
    {
        return members;
    }

    public int getByteLength()
    {
        int length = 0;
        for (int i = 0; i < members.length; i++)
        {
            length += members[i].getByteLength();
        }
        return length;
    }

    /**
     * Reads the integer and pointer members from the buffer; other members are skipped.
     */
    public void read(ByteArrayBufferBE buffer, int offset, boolean isReturnValue)
    {
        for (int i = 0; i < members.length; i++)
        {
            Parameter member = members[i];
            if (member instanceof IntegerParameter)
            {
                ((IntegerParameter) member).setValue(buffer.readLong(offset, member.getByteLength()));
            }
            else if (member instanceof Pointer.Void)
            {
                ((Pointer.Void) member).setValue(buffer.readLong(offset, member.getByteLength()));
            }
            offset += member.getByteLength();
        }
    }

    /**
     * Writes the integer and pointer members to the buffer; other members are skipped.
     */
    public void write(ByteArrayBufferBE buffer, int offset, boolean isReturnValue)
    {
        for (int i = 0; i < members.length; i++)
        {
            Parameter member = members[i];
            if (member instanceof IntegerParameter)
            {
                buffer.writeLong(offset, member.getByteLength(), ((IntegerParameter) member).getValue());
            }
            else if (member instanceof Pointer.Void)
            {
                buffer.writeLong(offset, member.getByteLength(), ((Pointer.Void) member).getValue());
            }
            offset += member.getByteLength();
        }
    }

    /**
     * The byte size of the structure.
     */
    public int getLength()
    {
        return getByteLength();
    }
}
