package com.evnorex.automation.vtbl2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.Header;
import com.evnorex.ole.automation2.Paragraph2;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

public final class MixedDispatchVtbl extends IDispatchVTBL {

  public MixedDispatchVtbl(CoClassMetaInfo coClassMetaInfo) {
    super(coClassMetaInfo);
    // the trailing index, where present, is the position of the parameter that receives the result
    addMembers(new CoInterfaceVTBL.VirtualMethodCallback[]{
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new BStr())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new BStr()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new VariantBool())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new VariantBool()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer( new UInt32Param())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new UInt32Param()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new FlagEnum())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new FlagEnum()
            }
        ),



        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new Paragraph2())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Paragraph2()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Pointer(new BStr())
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new BStr()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new VariantBool())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new VariantBool()
            }
        ),

        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new DispatchImplFinal())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer( new UInt32Param())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new UInt32Param()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new DispatchImplBase())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new DispatchImplBase()
            }
        ),

        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new ErrorCode())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new ErrorCode()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new Header())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Header()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new VariantBool())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new VariantBool()
            }
        ),

        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new Variant())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new Variant()
            }
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                             // method name
            new HResult(),                     // return type
            new Parameter[]{                        // method parameters
                new Pointer(new VariantBool())   //  1st par
            },
            0
        ),
        new CoInterfaceVTBL.VirtualMethodCallback(this,
            StringDecryptor.decrypt(""),                      // method name
            new HResult(),              // return type
            new Parameter[]{                 // method parameters
                new VariantBool()
            }
        ),
    });

  }
}
