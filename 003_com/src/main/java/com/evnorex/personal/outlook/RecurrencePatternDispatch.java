package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.DayOfWeekMask;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ExceptionsInterface;

/**
* This class is used for communication with a COM object that
* implements the interface with ID <code>{00063044-0000-0000-C000-000000000046}</code>.
*/
public class RecurrencePatternDispatch extends IDispatchImpl
    implements com.evnorex.personal.outlook.api.RecurrencePatternInterface
{
  /**
   * Must stay the IID of the COM interface whose vtable slots 7 to 40 are called below. The string
   * and those slot numbers change together.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063044-0000-0000-C000-000000000046}";
  private static final com.jniwrapper.win32.com.types.IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
      * Default constructor
      */
  public RecurrencePatternDispatch()
  {
  }

  /**
   * Only subclasses and this package can call it; clone uses it. Other code wraps an existing
   * IUnknown with the public constructor.
   */
  protected RecurrencePatternDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pParent)
      throws com.jniwrapper.win32.com.ComException
  {
    super(pParent);
  }

    /**
      * Wraps <code>com.jniwrapper.win32.com.IUnknown</code> to <code>RecurrencePatternDispatch</code>. This method can be used to
      * wrap return values of methods that are declared to return <code>IUnknown</code>.
      *
      * @param instance The object that implements <code>IUnknown</code> interface.
      * @throws ComException Occurs when COM error is encountered.
      */
  public RecurrencePatternDispatch(com.jniwrapper.win32.com.IUnknown instance) throws com.jniwrapper.win32.com.ComException
  {
    super(instance);
  }

    /**
      * Creates a COM object and associates it with the current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public RecurrencePatternDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, dwClassContext);
  }

    /**
      * Creates an object of an aggregatable COM class and associates it with the
      * current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @param pUnkOuter       A pointer to the outer IUnknown environment for this aggregation
      *                        operation.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public RecurrencePatternDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, pUnkOuter, dwClassContext);
  }

    /**
      * - (read-only) Returns the Application object.
      * @vtblIndex (7)
      */
  public Application getApplication() throws ComException {
    // The concrete OutlookApplication is created as the out-parameter target so there is an object
    // to fill. Callers receive it as Application.
    OutlookApplication Application = new OutlookApplication();
    // Slots 0 to 6 are taken by IUnknown and IDispatch. The read-only properties therefore run
    // from 7 through 10, one slot each, with no setters between them.
    int methodIndex=7;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Application == null ? PTR_NULL : new Pointer(Application))});
    return Application;
  }

    /**
      * - (read-only) Returns the class of the RecurrencePattern object.
      * @vtblIndex (8)
      */
  public ClassProperty getItemClass() throws ComException {
    // Named paramClass because class is a reserved word in Java.
    ClassProperty paramClass = new ClassProperty();
    int methodIndex=8;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(paramClass == null ? PTR_NULL : new Pointer(paramClass))});
    return paramClass;
  }

    /**
      * - (read-only) Returns the session.
      * @vtblIndex (9)
      */
  public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    // SessionObject is the concrete holder filled by the call and returned through the Session
    // interface.
    SessionObject Session = new SessionObject();
    int methodIndex=9;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Session == null ? PTR_NULL : new Pointer(Session))});
    return Session;
  }

    /**
      * - (read-only) Returns the parent object.
      * @vtblIndex (10)
      */
  public IDispatch getParent() throws ComException {
    // The parent comes back as a plain IDispatchImpl with no specific interface. To call typed
    // members, wrap it with a typed class's IUnknown constructor.
    IDispatchImpl Parent = new IDispatchImpl();
    int methodIndex=10;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Parent == null ? PTR_NULL : new Pointer(Parent))});
    return Parent;
  }

    /** - Returns or sets the day of the month.
      * @vtblIndex (11)
      */
  public Int32 getDayOfMonth() throws ComException {
    // Int32 is a holder: the caller reads the number from the returned object, and the same type
    // goes back into setDayOfMonth.
    Int32 DayOfMonth = new Int32();
    int methodIndex=11;
    byte callingConvention=2;
    // The callee writes the value through the pointer into DayOfMonth. A failing call throws
    // ComException and the holder is dropped.
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(DayOfMonth == null ? PTR_NULL : new Pointer(DayOfMonth))});
    return DayOfMonth;
  }

    /** - Returns or sets the day of the month.
      * @vtblIndex (12)
      * @param DayOfMonth the new value
      */
  public void setDayOfMonth(Int32 DayOfMonth) throws ComException
  {
    // From slot 11 on, each property takes two slots, getter first, so the setter's slot is the
    // getter's plus one. getExceptions at 19 is the one single-slot member. Inserting or removing
    // a property shifts every slot after it.
    int methodIndex=12;
    byte callingConvention=2;
    // Sends the holder itself, not a Pointer to it as the getters do.
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)DayOfMonth});
  }

    /** - Returns or sets the days of the week.
      * @vtblIndex (13)
      */
  public DayOfWeekMask getDayOfWeekMask() throws ComException {
    DayOfWeekMask DayOfWeekMask = new DayOfWeekMask();
    int methodIndex=13;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(DayOfWeekMask == null ? PTR_NULL : new Pointer(DayOfWeekMask))});
    return DayOfWeekMask;
  }

    /** - Returns or sets the days of the week.
      * @vtblIndex (14)
      * @param DayOfWeekMask the new value
      */
  public void setDayOfWeekMask(DayOfWeekMask DayOfWeekMask) throws ComException
  {
    int methodIndex=14;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)DayOfWeekMask});
  }

    /** - Returns or sets the duration.
      * @vtblIndex (15)
      */
  public Int32 getDuration() throws ComException {
    Int32 Duration = new Int32();
    int methodIndex=15;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Duration == null ? PTR_NULL : new Pointer(Duration))});
    return Duration;
  }

    /** - Returns or sets the duration.
      * @vtblIndex (16)
      * @param Duration the new value
      */
  public void setDuration(Int32 Duration) throws ComException
  {
    int methodIndex=16;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Duration});
  }

    /** - Returns or sets the end time.
      * @vtblIndex (17)
      */
  public Date getEndTime() throws ComException {
    // Date is the COM date type from the wrapper library, not java.util.Date; convert it before
    // handing it to Java date code.
    Date EndTime = new Date();
    int methodIndex=17;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(EndTime == null ? PTR_NULL : new Pointer(EndTime))});
    return EndTime;
  }

    /** - Returns or sets the end time.
      * @vtblIndex (18)
      * @param EndTime the new value
      */
  public void setEndTime(Date EndTime) throws ComException
  {
    int methodIndex=18;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)EndTime});
  }

    /** - Returns the collection of exceptions.
      * @vtblIndex (19)
      */
  public ExceptionsInterface getExceptions() throws ComException {
    // The collection is filled into an ObjectCollection and exposed as ExceptionsInterface. It is
    // the only read-only member after slot 10, so it has no setter and Instance starts at 20.
    ObjectCollection Exceptions = new ObjectCollection();
    int methodIndex=19;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Exceptions == null ? PTR_NULL : new Pointer(Exceptions))});
    return Exceptions;
  }

    /** - Returns or sets the instance.
      * @vtblIndex (20)
      */
  public Int32 getInstance() throws ComException {
    Int32 Instance = new Int32();
    int methodIndex=20;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Instance == null ? PTR_NULL : new Pointer(Instance))});
    return Instance;
  }

    /** - Returns or sets the instance.
      * @vtblIndex (21)
      * @param Instance the new value
      */
  public void setInstance(Int32 Instance) throws ComException
  {
    int methodIndex=21;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Instance});
  }

    /** - Returns or sets the interval between recurrences.
      * @vtblIndex (22)
      */
  public Int32 getInterval() throws ComException {
    Int32 Interval = new Int32();
    int methodIndex=22;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Interval == null ? PTR_NULL : new Pointer(Interval))});
    return Interval;
  }

    /** - Returns or sets the interval between recurrences.
      * @vtblIndex (23)
      * @param Interval the new value
      */
  public void setInterval(Int32 Interval) throws ComException
  {
    int methodIndex=23;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Interval});
  }

    /** - Returns or sets the month of the year.
      * @vtblIndex (24)
      */
  public Int32 getMonthOfYear() throws ComException {
    Int32 MonthOfYear = new Int32();
    int methodIndex=24;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(MonthOfYear == null ? PTR_NULL : new Pointer(MonthOfYear))});
    return MonthOfYear;
  }

    /** - Returns or sets the month of the year.
      * @vtblIndex (25)
      * @param MonthOfYear the new value
      */
  public void setMonthOfYear(Int32 MonthOfYear) throws ComException
  {
    int methodIndex=25;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)MonthOfYear});
  }

    /** - Returns or sets whether the recurrence has no end date.
      * @vtblIndex (26)
      */
  public VariantBool getNoEndDate() throws ComException {
    VariantBool NoEndDate = new VariantBool();
    int methodIndex=26;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(NoEndDate == null ? PTR_NULL : new Pointer(NoEndDate))});
    return NoEndDate;
  }

    /** - Returns or sets whether the recurrence has no end date.
      * @vtblIndex (27)
      * @param NoEndDate the new value
      */
  public void setNoEndDate(VariantBool NoEndDate) throws ComException
  {
    int methodIndex=27;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)NoEndDate});
  }

    /** - Returns or sets the number of occurrences for the recurrence.
      * @vtblIndex (28)
      */
  public Int32 getOccurrences() throws ComException {
    Int32 Occurrences = new Int32();
    int methodIndex=28;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Occurrences == null ? PTR_NULL : new Pointer(Occurrences))});
    return Occurrences;
  }

    /** - Returns or sets the number of occurrences for the recurrence.
      * @vtblIndex (29)
      * @param Occurrences the new value
      */
  public void setOccurrences(Int32 Occurrences) throws ComException
  {
    int methodIndex=29;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Occurrences});
  }

    /** - Returns or sets the pattern end date.
      * @vtblIndex (30)
      */
  public Date getPatternEndDate() throws ComException {
    Date PatternEndDate = new Date();
    int methodIndex=30;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(PatternEndDate == null ? PTR_NULL : new Pointer(PatternEndDate))});
    return PatternEndDate;
  }

    /** - Returns or sets the pattern end date.
      * @vtblIndex (31)
      * @param PatternEndDate the new value
      */
  public void setPatternEndDate(Date PatternEndDate) throws ComException
  {
    int methodIndex=31;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)PatternEndDate});
  }

    /** - Returns or sets the pattern start date.
      * @vtblIndex (32)
      */
  public Date getPatternStartDate() throws ComException {
    Date PatternStartDate = new Date();
    int methodIndex=32;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(PatternStartDate == null ? PTR_NULL : new Pointer(PatternStartDate))});
    return PatternStartDate;
  }

    /** - Returns or sets the pattern start date.
      * @vtblIndex (33)
      * @param PatternStartDate the new value
      */
  public void setPatternStartDate(Date PatternStartDate) throws ComException
  {
    int methodIndex=33;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)PatternStartDate});
  }

    /** - Returns or sets the recurrence type.
      * @vtblIndex (34)
      */
  public com.evnorex.personal.outlook.api.PanesObject getRecurrenceType() throws ComException {
    // RecurrenceType is read into a PanesObject, and the setter at slot 35 takes the same type, so
    // a value read here can be passed straight back.
    com.evnorex.personal.outlook.api.PanesObject RecurrenceType = new com.evnorex.personal.outlook.api.PanesObject();
    int methodIndex=34;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(RecurrenceType == null ? PTR_NULL : new Pointer(RecurrenceType))});
    return RecurrenceType;
  }

    /** - Returns or sets the recurrence type.
      * @vtblIndex (35)
      * @param RecurrenceType the new value
      */
  public void setRecurrenceType(com.evnorex.personal.outlook.api.PanesObject RecurrenceType) throws ComException
  {
    int methodIndex=35;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)RecurrenceType});
  }

    /** - Returns or sets the regenerate flag.
      * @vtblIndex (36)
      */
  public VariantBool getRegenerate() throws ComException {
    VariantBool Regenerate = new VariantBool();
    int methodIndex=36;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Regenerate == null ? PTR_NULL : new Pointer(Regenerate))});
    return Regenerate;
  }

    /** - Returns or sets the regenerate flag.
      * @vtblIndex (37)
      * @param Regenerate the new value
      */
  public void setRegenerate(VariantBool Regenerate) throws ComException
  {
    int methodIndex=37;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Regenerate});
  }

    /** - Returns or sets the start time.
      * @vtblIndex (38)
      */
  public Date getStartTime() throws ComException {
    Date StartTime = new Date();
    int methodIndex=38;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(StartTime == null ? PTR_NULL : new Pointer(StartTime))});
    return StartTime;
  }

    /** - Returns or sets the start time.
      * @vtblIndex (39)
      * @param StartTime the new value
      */
  public void setStartTime(Date StartTime) throws ComException
  {
    int methodIndex=39;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)StartTime});
  }

    /**
      * Returns the appointment item for the given start date.
      * @vtblIndex (40)
      * @param StartDate the start date
      */
  public com.evnorex.personal.outlook.api.AppointmentInterface getAppointment(Date StartDate) throws ComException {
    // This is a method, not a property: it takes a single slot, and the appointment is written
    // into a fresh AppointmentItem.
    AppointmentItem AppointmentItem = new AppointmentItem();
    int methodIndex=40;
    byte callingConvention=2;
    // The input date goes first and the out pointer last. The order must match the COM signature,
    // or the date lands in the wrong argument.
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)StartDate, (Parameter)(AppointmentItem == null ? PTR_NULL : new Pointer(AppointmentItem))});
    return AppointmentItem;
  }

  /**
   * Returns the single IID instance parsed at class load rather than a new one per call.
   */
  public IID getIID() {
    return interfaceId;
  }
  /**
   * Copies through the protected constructor instead of Object.clone, so the result is again a
   * RecurrencePatternDispatch.
   */
  public Object clone()
  {
    return new RecurrencePatternDispatch(this);
  }
}
