/*
 * Lays out a long native method table for a dispatch interface implemented in Java. The base class
 * supplies the IDispatch methods, and the constructor appends many HRESULT-returning callbacks.
 * Many entries come in adjacent pairs: an out-pointer to a type followed by a by-value parameter
 * of the same type, the usual COM shape of a property read slot followed by its write slot. Other
 * entries return an interface, string, date or flag through a single pointer, and a few take no
 * parameters. Native callers use every slot only by its position.
 */
package com.evnorex.automation.vtbl2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.automation.dispatch2.BrowserPageProxy;
import com.evnorex.automation.dispatch2.AppointmentImpl;
import com.evnorex.automation.dispatch2.AutomationDocumentImpl;
import com.evnorex.automation.dispatch2.FrameDispatch3;
import com.evnorex.automation.dispatch2.DispatchItem;
import com.evnorex.automation.dispatch2.ExplorerDispatchImpl;
import com.evnorex.automation.dispatch2.NodeListDispatch;
import com.evnorex.automation.dispatch2.CollectionDispatchImpl;
import com.evnorex.automation.dispatch2.ComDispatchObject;
import com.evnorex.automation.dispatch2.ContainerDispatchImpl;
import com.evnorex.automation.dispatch2.DocumentDispatch;
import com.evnorex.automation.dispatch2.DocumentDispatch7;
import com.evnorex.automation.dispatch2.Session;
import com.evnorex.automation.dispatch2.ValueDispatchImpl;
import com.evnorex.ole.automation2.ItemKind;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ComEnumG;
import com.evnorex.ole.automation2.AlignmentKind;
import com.evnorex.ole.wrappers.impl.RangeObject;
import unnamed.StringDecryptor;

/**
 * Declared final, so no subclass can append to the slot layout. The imported dispatch and
 * enumeration types appear only as parameter prototypes inside the table, never as stored state.
 */
public final class PropertyDispatchVTBL2 extends IDispatchVTBL
{   
   /**
    * Takes the coclass meta information and passes it to the base table; after that it only
    * registers slot descriptions and keeps no fields of its own.
    */
   public PropertyDispatchVTBL2(CoClassMetaInfo cMetaInfo)
   {
      // Has to run first, because every entry added below describes a slot that comes after the
      // inherited IDispatch methods.
      super(cMetaInfo);

      // Slot order is the interface contract: inserting, removing or swapping an entry shifts
      // every later slot, so new slots belong at the end. A trailing number always gives the
      // zero-based position of the entry's Pointer parameter. It is 0 for the single-pointer
      // entries and 1 for the AutomationDocumentImpl entry, whose pointer comes second. Entries
      // with empty parameter arrays, or with no pointer, such as the BStr and Variant pair, give
      // no number. The three consecutive DocumentDispatch7 out-pointers are still three separate
      // slots.
      addMembers(new VirtualMethodCallback[]
      {
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
         new HResult( ),
         new Parameter[]
         {
           new Pointer(new ContainerDispatchImpl( ))
         },
         0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
          new HResult( ),
          new Parameter[]
          {
            new Pointer(new OfficeConstants( ))
          },
          0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
          new HResult( ),
          new Parameter[]
          {
            new Pointer(new ComDispatchObject( ))
          },
          0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
          new HResult( ),
          new Parameter[]
          {
            new Pointer(new IDispatchImpl( ))
          },
          0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
          new HResult( ),
          new Parameter[]
          {
            new Pointer(new ExplorerDispatchImpl( ))
          },
          0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new AppointmentImpl( ))
            },
            0),
        
        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new BStr( ))
            },
            0),
         
         new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new BStr( )
            }),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new BStr( ))
            },
            0),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new BStr( )
            }),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new BStr( ))
            },
            0),
          
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
           new HResult( ),
           new Parameter[]
           {
             new BStr( )
           }),
           
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new BStr( ))
             },
             0),
           
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new BStr( )
             }),
           
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new BStr( ))
             },
             0),
           
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new BStr( ))
             },
             0),
             
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new Date( ))
            },
            0),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new BStr( ))
            },
            0),
          
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
           new HResult( ),
           new Parameter[]
           {
             new Pointer(new BrowserPageProxy( ))
           },
           0),
          
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new DocumentDispatch( ))
            },
            0),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new Pointer(new ViewKind( ))
              },
              0),
              
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new ViewKind( )
               }),
             
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new Date( ))
               },
               0),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new IUnknownImpl( ))
               },
               0),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new BStr( ))
             },
             0),
             
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new BStr( )
               }),
               
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new BStr( ))
               },
               0),
               
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new BStr( )
               }),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new Pointer(new VariantBool( ))
              },
              0),
              
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new VariantBool( )
             }),
             
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new Pointer(new Int32( ))
              },
              0),
          
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
            new HResult( ),
            new Parameter[]
            {
              new Pointer(new BStr( ))
            },
            0),
            
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new VariantBool( ))
             },
             0),
            
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new ItemKind( ))
               },
               0),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new ItemKind( )
              }),
           
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new Pointer(new Int32( ))
                },
                0),
                
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new BStr( ))
               },
               0),
               
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new BStr( )
              }),
              
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new VariantBool( ))
               },
               0),
               
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new VariantBool( )
                }),
               
           
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new Pointer(new CollectionDispatchImpl( ))
                },
                0),
            
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new AlignmentKind( )
              }),
            
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Pointer(new IDispatchImpl( ))
             },
             0),
          
          new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
             }),
             
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
             new HResult( ),
             new Parameter[]
             {
               new Variant( )
             }),
             
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new AutomationDocumentImpl( ),
                 new Pointer(new IDispatchImpl( ))
               },
               1),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
              }),
              
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
              }),
            
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new BStr( ),
                 new Variant( )
               }),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new Pointer(new BStr( ))
               },
               0),
               
           new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
              new HResult( ),
              new Parameter[]
              {
                new BStr( )
              }),
           
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new Pointer(new VariantBool( ))
                },
                0),
                
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
               new HResult( ),
               new Parameter[]
               {
                 new VariantBool( )
               }),
               
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new Pointer(new VariantBool( ))
                },
                0),
                
             new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                new HResult( ),
                new Parameter[]
                {
                  new VariantBool( )
                }),
                
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                 new HResult( ),
                 new Parameter[]
                 {
                   new Pointer(new VariantBool( ))
                 },
                 0),
                 
             new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                 new HResult( ),
                 new Parameter[]
                 {
                   new VariantBool( )
                 }),
                 
            new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                 new HResult( ),
                 new Parameter[]
                 {
                   new Pointer(new VariantBool( ))
                 },
                 0),
                 
             new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                 new HResult( ),
                 new Parameter[]
                 {
                   new VariantBool( )
                 }),
                 
              new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                 new HResult( ),
                 new Parameter[]
                 {
                   new Pointer(new Int32( ))
                 },
                 0),
                 
              new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                  new HResult( ),
                  new Parameter[]
                  {
                    new Int32( )
                  }),
                 
                 new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                            new HResult( ),
                            new Parameter[]
                            {
                              new Pointer(new Date( ))
                            },
                            0),
                            
                  new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                     new HResult( ),
                     new Parameter[]
                     {
                       new Date( )
                     }),
                     
                       new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                           new HResult( ),
                           new Parameter[]
                           {
                             new Pointer(new BStr( ))
                           },
                           0),
                           
                         new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                             new HResult( ),
                             new Parameter[]
                             {
                                 new BStr( )
                             }),
                           
                  new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                      new HResult( ),
                      new Parameter[]
                      {
                        new Pointer(new ValueDispatchImpl( ))
                      },
                      0),
                      
                  new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                       new HResult( ),
                       new Parameter[]
                       {
                         new Pointer(new Date( ))
                       },
                       0),
                       
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                        new HResult( ),
                        new Parameter[]
                        {
                            new Date( )
                        }),
                      
                   new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                        new HResult( ),
                        new Parameter[]
                        {
                          new Pointer(new DocumentDispatch7( ))
                        },
                        0),
                       
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                         new HResult( ),
                         new Parameter[]
                         {
                           new Pointer(new DocumentDispatch7( ))
                         },
                         0),
                        
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                          new HResult( ),
                          new Parameter[]
                          {
                            new Pointer(new DocumentDispatch7( ))
                          },
                          0),
                         
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                           new HResult( ),
                           new Parameter[]
                           {
                           }),
                          
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                              new HResult( ),
                              new Parameter[]
                              {
                              }),
               
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                new HResult( ),
                                new Parameter[]
                                {
                                  new Pointer(new NodeListDispatch( ))
                                },
                                0),
                                
                    new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                 new HResult( ),
                                 new Parameter[]
                                 {
                                   new Pointer(new RangeObject( ))
                                 },
                                 0),
                                 
                     new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                  new HResult( ),
                                  new Parameter[]
                                  {
                                  }),
                                 
                     new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                   new HResult( ),
                                   new Parameter[]
                                   {
                                     new Pointer(new FrameDispatch3( ))
                                   },
                                   0),
                                   
                      new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                    new HResult( ),
                                    new Parameter[]
                                    {
                                      new Pointer(new ComEnumG( ))
                                    },
                                    0),
           
                       new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                     new HResult( ),
                                     new Parameter[]
                                     {
                                      new ComEnumG( )
                                     }),
                         
                       new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                       new HResult( ),
                                       new Parameter[]
                                       {
                                         new Pointer(new VariantBool( ))
                                       },
                                       0),
                                       
                        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                        new HResult( ),
                                        new Parameter[]
                                        {
                                          new Pointer(new VariantBool( ))
                                        },
                                        0),               
               
                        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                        new HResult( ),
                                        new Parameter[]
                                        {
                                          new Pointer(new DispatchItem( ))
                                        },
                                        0),
               
                        new VirtualMethodCallback(this, StringDecryptor.decrypt(""), 
                                        new HResult( ),
                                        new Parameter[]
                                        {
                                          new Pointer(new Session( ))
                                        },
                                        0)
                                        
                   
      });
   }
}
